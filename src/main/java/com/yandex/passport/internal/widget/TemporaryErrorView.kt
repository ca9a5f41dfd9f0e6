package com.yandex.passport.internal.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.yandex.passport.R

/**
 * A [ErrorView] that slides down above the anchor view, showing an error, and automatically
 * slides up, hiding itself.
 */
class TemporaryErrorView(
    context: Context,
    attrs: AttributeSet?
) : ErrorView(context, attrs, 0) {

    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hide() }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.passport_red))
    }

    override fun hide() {
        // Drops any pending auto-hide when hidden manually.
        handler.removeCallbacks(hideRunnable)
        super.hide()
    }

    override fun showMessage(message: String) {
        handler.removeCallbacks(hideRunnable)
        // Each new message restarts the three-second auto-hide, cancelling any earlier one.
        handler.postDelayed(hideRunnable, 3000)
        super.showMessage(message)
    }
}
