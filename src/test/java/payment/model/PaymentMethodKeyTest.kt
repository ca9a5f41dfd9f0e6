/*
 * Checks two rules of the payment model: which verification outcome ends a challenge, and when
 * console logging is on for a given environment.
 */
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
    fun onlyACorrectAnswerFinishesTheChallenge() {
        // Only Correct finishes; Incorrect leaves isFinished false.
        assertTrue(PaymentMethodKey.VerificationOutcome.Correct.isFinished)
        assertFalse(PaymentMethodKey.VerificationOutcome.Incorrect.isFinished)
    }

    @Test
    fun consoleLoggingFollowsTheModeAndTheEnvironment() {
        // AUTOMATIC decides by environment, on in TESTING and off in PRODUCTION, while ENABLED and
        // DISABLED ignore it, on even in PRODUCTION and off even in SANDBOX.
        assertTrue(ConsoleLoggingMode.AUTOMATIC.isEnabledFor(PaymentEnvironment.TESTING))
        assertFalse(ConsoleLoggingMode.AUTOMATIC.isEnabledFor(PaymentEnvironment.PRODUCTION))
        assertTrue(ConsoleLoggingMode.ENABLED.isEnabledFor(PaymentEnvironment.PRODUCTION))
        assertFalse(ConsoleLoggingMode.DISABLED.isEnabledFor(PaymentEnvironment.SANDBOX))
    }
}
