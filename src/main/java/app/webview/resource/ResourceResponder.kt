/*
 * Declares a responder that maps a URL and its headers to an optional WebResourceResponse, plus a
 * release call.
 */
package app.webview.resource

import android.webkit.WebResourceResponse

interface ResourceResponder {

    fun interceptRequest(
        url: String,
        requestHeaders: Map<String, String>
    ): WebResourceResponse?

    fun release()
}
