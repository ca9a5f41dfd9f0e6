package app.holder

import android.webkit.WebView
import android.webkit.WebViewClient
import app.js.bridge.BridgeNamespace
import auth.delegate.ErrorReporter

/**
 * Opens [rootUrl] in [webView] with the page API [jsBridge] attached: the API's script is put into
 * every page the view finishes loading, and its calls reach the handlers registered in it.
 */
class WebViewLoader(
    rootUrl: String,
    webView: WebView,
    jsBridge: BridgeNamespace,
    metrica: ErrorReporter,
) {
    private val attachment = JsBridgeAttachment(webView, jsBridge, metrica)

    init {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                attachment.onPageFinished(url)
            }
        }
        webView.loadUrl(rootUrl)
    }

    /** Puts the API's script into the page now shown. */
    fun injectApi() = attachment.injectApi()
}
