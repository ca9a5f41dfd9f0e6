package app.holder

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.js.bridge.BridgeNamespace
import app.js.bridge.JsFunction
import app.webview.listener.WebLoadEvent
import app.webview.listener.WebPageListener
import auth.delegate.ErrorReporter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Attaches the page API [jsBridge] to [webView]: the API's calls come back through a JavaScript
 * interface and, while the page shown has the origin of the first page that the view finishes
 * loading or that calls, run the handler registered under the called name on the main thread, and
 * the API's script is put into each page of that origin the view finishes loading. A call that
 * fails is reported to [metrica] and changes nothing else.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class JsBridgeAttachment(
    private val webView: WebView,
    private val jsBridge: BridgeNamespace,
    private val metrica: ErrorReporter,
) : WebPageListener {

    private val mainHandler = Handler(Looper.getMainLooper())

    private var rootOrigin: String? = null

    init {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(NativeCalls(), JsFunction.NATIVE_INTERFACE)
    }

    /** Puts the API's script into the page now shown. */
    fun injectApi() {
        webView.evaluateJavascript(jsBridge.render(), null)
    }

    override fun onPageFinished(url: String) {
        if (hasRootOrigin(url)) injectApi()
    }

    /** Whether [url] has the root origin; the first URL asked about sets it. */
    private fun hasRootOrigin(url: String): Boolean {
        val uri = Uri.parse(url)
        val origin = "${uri.scheme}://${uri.host}:${uri.port}"
        if (rootOrigin == null) rootOrigin = origin
        return origin == rootOrigin
    }

    override fun onError(error: WebLoadEvent) = Unit

    override fun onUrlChanged(url: String) = Unit

    private inner class NativeCalls {
        @JavascriptInterface
        fun invoke(functionName: String, callbackId: String, argsJson: String) {
            mainHandler.post {
                if (!hasRootOrigin(webView.url ?: return@post)) return@post
                try {
                    val args = Json.decodeFromString(ListSerializer(String.serializer()), argsJson)
                    jsBridge.resolve(functionName).invoke(callbackId, args.toTypedArray())
                } catch (e: Exception) {
                    metrica.reportError(TAG, "JS call $functionName failed", e)
                }
            }
        }
    }

    private companion object {
        const val TAG = "JsBridgeAttachment"
    }
}
