/*
 * Counts down, once a second, to a point 30 seconds after deadline, with both read from
 * SystemClock.elapsedRealtime. Each tick works out the remaining seconds and passes a title and an
 * enabled flag to titleConsumer. While time remains, the tick posts itself again on the main
 * looper. The first tick runs synchronously inside the constructor, on whatever thread builds the
 * object.
 */
package com.yandex.passport.internal.ui.domik.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.yandex.passport.R
import java.util.concurrent.TimeUnit

internal class SmsCountdownTimer(
    private val context: Context,
    private val titleConsumer: (String, Boolean) -> Unit,
    private val deadline: Long,
    @JvmField val onButtonClicked: () -> Unit
) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            val remaining: Int = getRemainingSeconds()
            val enabled: Boolean
            var title: String
            if (remaining > 0) {
                title = context.getString(R.string.passport_reg_use_sms_template, remaining.toString())
                enabled = true
            } else {
                title = context.getString(R.string.passport_reg_use_sms)
                enabled = false
            }
            titleConsumer(title, enabled)
            // Only a tick that saw time left schedules the next one, so the chain ends with the
            // first call that carries the plain title and enabled false.
            if (enabled) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    init {
        tickRunnable.run()
    }

    fun getRemainingSeconds(): Int {
        val now = SystemClock.elapsedRealtime()
        // Integer division truncates. If deadline was 12.5 seconds ago, 30000 - 12500 = 17500 ms
        // gives 17. Once past the end the difference goes negative and maxOf clamps it to 0.
        val remainingMillis = (deadline + TIMEOUT) - now
        return maxOf(0, (remainingMillis / 1000).toInt())
    }

    private companion object {
        private val TIMEOUT: Long = TimeUnit.SECONDS.toMillis(30L)
    }
}
