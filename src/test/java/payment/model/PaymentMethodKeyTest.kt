package payment.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentMethodKeyTest {

    @Test
    fun challengeSurvivesTheIntentParcel() {
        val key = PaymentMethodKey(PaymentMethodKey.ChallengeType.SmsChallenge, "ch-1", null, "+7 *** 12", "wait", "1.23")
        val parcel = Parcel.obtain()
        key.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = PaymentMethodKey.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(PaymentMethodKey.ChallengeType.SmsChallenge, read.type)
        assertEquals("ch-1", read.challengeId)
        assertEquals(null, read.code)
        assertEquals("+7 *** 12", read.maskedPhone)
        assertEquals("1.23", read.url)
    }

    @Test
    fun onlyACorrectAnswerFinishesTheChallenge() {
        assertTrue(PaymentMethodKey.VerificationOutcome.Correct.isFinished)
        assertFalse(PaymentMethodKey.VerificationOutcome.Incorrect.isFinished)
    }

    @Test
    fun consoleLoggingFollowsTheModeAndTheEnvironment() {
        assertTrue(ConsoleLoggingMode.AUTOMATIC.isEnabledFor(PaymentEnvironment.TESTING))
        assertFalse(ConsoleLoggingMode.AUTOMATIC.isEnabledFor(PaymentEnvironment.PRODUCTION))
        assertTrue(ConsoleLoggingMode.ENABLED.isEnabledFor(PaymentEnvironment.PRODUCTION))
        assertFalse(ConsoleLoggingMode.DISABLED.isEnabledFor(PaymentEnvironment.SANDBOX))
    }
}
