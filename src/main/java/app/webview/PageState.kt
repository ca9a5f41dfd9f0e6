/*
 * Wraps a WebView with its start URL, a random per-instance session id and a load-or-reload step.
 */
package app.webview

import android.net.Uri
import android.webkit.WebView
import java.util.UUID

class PageState(
    @JvmField val webView: WebView,
    val startUrl: String
) {
    /**
     * Read once at construction, so it keeps the host of the URL the WebView held then and does
     * not follow later navigation.
     */
    val host = Uri.parse(getCurrentUrl()).host
    val sessionId = UUID.randomUUID().toString()

    fun loadOrReload() {
        // A WebView that has never loaded anything gets the start URL; otherwise the current page
        // is reloaded.
        if (webView.url.isNullOrEmpty()) {
            webView.loadUrl(startUrl)
        } else {
            webView.reload()
        }
    }

    fun getCurrentUrl(): String {
        return webView.getUrl() ?: ""
    }
}
