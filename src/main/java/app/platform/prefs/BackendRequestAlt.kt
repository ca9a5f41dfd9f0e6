/*
 * Calls the callback when WebView finishes a visual state request, but only for the request id it
 * was created with.
 */
package app.platform.prefs

import android.webkit.WebView

class BackendRequestAlt(
    private val requestId: Long,
    private val callback: () -> Unit
) : WebView.VisualStateCallback() {

    override fun onComplete(completeRequestId: Long) {
        if (requestId == completeRequestId) {
            callback()
        }
    }
}
