package lib.payment.sdk.android.ui

import android.view.View

/** How long after the call the click comes, so that the view is laid out and shown by then. */
private const val CLICK_DELAY_MS = 300L

/**
 * Clicks this view a moment later, on its own thread; a view that is gone from the window by then
 * is not clicked.
 */
fun View.performClickAfterDelay() {
    postDelayed({ if (isAttachedToWindow) performClick() }, CLICK_DELAY_MS)
}
