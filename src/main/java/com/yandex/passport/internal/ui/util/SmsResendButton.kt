package com.yandex.passport.internal.ui.util

import android.os.Handler
import android.os.Looper
import android.widget.Button
import com.yandex.passport.R

class SmsResendButton(
    val button: Button,
    val buttonClicked: () -> Unit
) {
    var timerActive = false
    var endTimeMillis = 0L
    val resendTextRes: Int = R.string.passport_sms_resend_button
    val placeholderTextRes: Int = R.string.passport_sms_resend_button_placeholder

    /**
     * Bound to the main looper, so every tick updates the button on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val tickRunnable = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            // Once the end time is reached, no further tick is posted and the button becomes
            // clickable again.
            if (endTimeMillis <= now) {
                button.text = button.context.getString(resendTextRes)
                button.isClickable = true
            } else {
                // Shows the remaining seconds and ticks again in a second
                val remainingSeconds = ((endTimeMillis - now) / 1000).toString()
                // Seconds are truncated, so 4500 ms left shows 4 and the last 999 ms show 0.
                button.text = button.context.getString(placeholderTextRes, remainingSeconds)
                handler.postDelayed(this, 1000L)
                button.isClickable = false
            }
        }
    }

    init {
        button.setOnClickListener(DelayedClickListener(this))
    }

    /** How long after a sent SMS the next one may be asked for, in milliseconds. */
    @JvmField
    var resendDelay: Long = 0L

    /** Starts the countdown of [resendDelay] from now; the button is clickable again once it ends. */
    fun start() {
        endTimeMillis = System.currentTimeMillis() + resendDelay
        timerActive = true
        updateButton()
    }

    fun updateButton() {
        if (!timerActive) {
            button.setText(resendTextRes)
        } else {
            // Dropping any pending tick first keeps a single chain running, so repeated calls do
            // not speed up the countdown.
            handler.removeCallbacks(tickRunnable)
            handler.post(tickRunnable)
        }
    }
}
