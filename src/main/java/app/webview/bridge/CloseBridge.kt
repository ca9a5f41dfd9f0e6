/*
 * Exposes one JavaScript function to the page, goplatform.app.close, which forwards the calling
 * URL and its string arguments to the onClose callback. The bridge namespace is given to a
 * WebViewLoader together with the root URL and WebView.
 */
package app.webview.bridge

import android.webkit.WebView
import app.holder.WebViewLoader
import app.js.bridge.BridgeNamespace
import app.js.bridge.JsHandler
import auth.delegate.ErrorReporter
import app.registerFunction

class CloseBridge(rootUrl: String, webView: WebView, metrica: ErrorReporter, onClose: (String, Array<String>) -> Unit) {
    val loader: WebViewLoader

    val jsBridge: BridgeNamespace = BridgeNamespace()

    val onClose: (String, Array<String>) -> Unit
    init {
        loader = WebViewLoader(rootUrl, webView, jsBridge, metrica)
        this.onClose = onClose
        registerFunction(jsBridge, "goplatform.app.close", object : JsHandler {
            override fun invoke(url: String, args: Array<String>) {
                onClose(url, args)
            }
        })
    }
}
