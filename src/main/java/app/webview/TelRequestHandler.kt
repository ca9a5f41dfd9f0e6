/*
 * Sends tel links to the dialer: shouldHandle passes the request's url to handle, which opens an
 * ACTION_DIAL intent with the number filled in but not yet called.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import app.bradenix.network.startActivitySafely

class TelRequestHandler(val context: Context) : UrlRequestHandler {
    override fun shouldHandle(request: WebResourceRequest): Boolean {
        val uri = request.url
        return handle(uri)
    }

    override fun handle(url: Uri): Boolean {
        if (url.scheme != "tel")
            return false

        var handled = false
        val intent = Intent(Intent.ACTION_DIAL, url)
        // The result of startActivitySafely is returned unchanged.
        handled = startActivitySafely(context, intent)
        return handled
    }
}
