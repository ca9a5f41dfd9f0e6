/*
 * Checks SmsResendButton's countdown: while the end time lies ahead, the button shows the seconds
 * left and cannot be clicked, and once the time passes the normal label returns and a click calls
 * the resend callback. The fields are rebuilt for each test, so resendRequests starts at 0.
 */
package com.yandex.passport.internal.ui.util

import android.app.Application
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import com.yandex.passport.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmsResendButtonTest {

    private val context = RuntimeEnvironment.getApplication()
    private var resendRequests = 0
    private val view = Button(context)
    /**
     * The callback only counts calls, so the tests can see whether a click asked for a new code.
     */
    private val resendButton = SmsResendButton(view) { resendRequests++ }

    @Test
    fun countdownLocksTheButtonUntilTheEndTime() {
        resendButton.timerActive = true
        // An end 2,500 ms ahead is shown as "2", so the label rounds the seconds down.
        resendButton.endTimeMillis = System.currentTimeMillis() + 2_500
        resendButton.updateButton()
        ShadowLooper.idleMainLooper()

        assertEquals(context.getString(R.string.passport_sms_resend_button_placeholder, "2"), view.text.toString())
        assertFalse(view.isClickable)

        resendButton.endTimeMillis = System.currentTimeMillis() - 1
        // Runs the delayed ticks as well, so the timer sees that the end time has passed and
        // restores the button.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks()

        assertEquals(context.getString(R.string.passport_sms_resend_button), view.text.toString())
        assertTrue(view.isClickable)
    }

    @Test
    fun tapAsksForAnotherCodeOnlyAfterTheEndTime() {
        resendButton.endTimeMillis = System.currentTimeMillis() + 60_000
        // With the end a minute ahead, the click does not reach the callback.
        view.performClick()
        assertEquals(0, resendRequests)

        resendButton.endTimeMillis = System.currentTimeMillis() - 1
        view.performClick()
        assertEquals(1, resendRequests)
    }
}
