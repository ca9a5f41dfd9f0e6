/*
 * Sends mailto links to a mail app: shouldHandle passes the request's url to handle, which wraps
 * the whole mailto uri in an ACTION_SENDTO intent.
 */
package app.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import app.bradenix.network.startActivitySafely

class MailtoRequestHandler(val context: Context) : UrlRequestHandler {

    override fun shouldHandle(request: WebResourceRequest): Boolean {
        val uri = request.url
        return handle(uri)
    }

    override fun handle(url: Uri): Boolean {
        // Any other scheme returns false and starts nothing.
        if (url.scheme != "mailto")
            return false

        var handled = false
        val intent = Intent(Intent.ACTION_SENDTO, url)
        handled = startActivitySafely(context, intent)
        return handled
    }
}
