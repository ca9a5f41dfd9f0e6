/*
 * Launches SbpChallengerActivity from an intent holding the challenge key, the SBP token and the
 * module data. It checks that a ChallengerFragment fills the container, then types 1234 into the
 * input one character at a time. The backend's answer arrives off the main thread, so the test
 * polls: it advances the main looper's clock in 50 ms steps with short real sleeps until the error
 * text appears or 15 seconds pass. It then checks the wrong-code message, the cleared input and
 * the guess the backend recorded for the token.
 */
package com.yandex.payment.sdk.ui.challenger

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.challenger.ui.ChallengerFragment
import app.payment.backend.LocalPaymentBackendRule
import com.eldador.R
import com.eldador.RidaApplication
import com.yandex.payment.sdk.ui.view.ChallengerInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payment.model.PaymentMethodKey
import payment.model.PaymentSource
import java.time.Duration

/**
 * The SBP token's code check: the challenge screen opens with the payment kit's screen data (as its
 * caller forwards the card screen's extras) and sends the code typed digit by digit to the payment
 * backend once it is whole, which finds it wrong.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RidaApplication::class)
class SbpChallengerActivityTest {

    @get:Rule
    val paymentBackend = LocalPaymentBackendRule()

    @Test
    fun challengeOpensWithTheKitsScreenDataAndACodeTypedDigitByDigitIsSentOnceWhole() {
        val app = RuntimeEnvironment.getApplication()
        // bindCardIntent is called only for its MODULE_DATA bundle; that intent itself is never
        // started.
        val moduleData = paymentBackend.kitFactory().bindCardIntent(app, null).getBundleExtra("MODULE_DATA")
        val intent = Intent(app, SbpChallengerActivity::class.java)
            .putExtra("CHALLENGE_INFO_DATA", PaymentMethodKey(PaymentMethodKey.ChallengeType.SmsChallenge, "check-1", null, "+7 *** 12", null, null))
            .putExtra("SBP_TOKEN_DATA", PaymentSource.SbpToken("sbp-1", "bank-1", "Bank", null, null, null, emptyList()))
            .putExtra("MODULE_DATA", moduleData)

        val screen = Robolectric.buildActivity(SbpChallengerActivity::class.java, intent).setup().get()
        // Idling lets work posted during setup run before the fragment container is queried.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ChallengerFragment)

        val input = screen.findViewById<ChallengerInputView>(R.id.inputView)
        for (digit in "1234") {
            // Each digit is appended and the looper idled separately, so text watchers see the
            // code grow one character at a time, as under real typing.
            input.binding.input.append(digit.toString())
            shadowOf(Looper.getMainLooper()).idle()
        }
        val error = screen.findViewById<TextView>(R.id.snackBarErrorText)
        val deadline = System.currentTimeMillis() + 15_000
        while (error.text.isEmpty() && System.currentTimeMillis() < deadline) {
            // idleFor moves the paused main looper's clock forward and runs what falls due; the
            // real sleep gives the background call time to post its result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(app.getString(R.string.paymentsdk_challenger_wrong_sms), error.text.toString())
        assertEquals("", input.binding.input.text.toString())
        // The four typed digits reach the backend as 12.34, and exactly one guess is recorded for
        // sbp-1, the id passed in SBP_TOKEN_DATA.
        assertEquals(listOf("12.34"), paymentBackend.backend.sbpGuesses("sbp-1"))
    }
}
