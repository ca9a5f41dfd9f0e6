/*
 * Contract by which a handler may claim a web request or a bare uri.
 */
package app.webview

import android.net.Uri
import android.webkit.WebResourceRequest

interface UrlRequestHandler {
    fun shouldHandle(request: WebResourceRequest): Boolean
    fun handle(url: Uri): Boolean?
}
