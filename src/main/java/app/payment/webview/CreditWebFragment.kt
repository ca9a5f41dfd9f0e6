/*
 * Loads the CREDIT payment method in a WebView and exposes JsBridge to the page under the name
 * "Yandex". Each message the page sends is passed, with this fragment, to CardTypeLookupRunnable.
 */
package app.payment.webview

import android.webkit.JavascriptInterface
import app.payment.flow2.AuthMethod
import app.payment.view.BaseWebViewContainer

/**
 * WebView-фрагмент для способа оплаты CREDIT.
 */
internal class CreditWebFragment : WebViewFragment() {

    interface Listener {
        fun onMessage(message: MessageType)
    }

    var listener: CreditWebFragment.Listener? = null

    private val paymentMethod: AuthMethod = AuthMethod.CREDIT

    override val webViewTag: AuthMethod get() = paymentMethod

    override fun configureWebView(container: BaseWebViewContainer) {
        super.configureWebView(container)
        container.addJavascriptInterface(JsBridge(), "Yandex")
    }

    /**
     * JavaScript bridge для связи с WebView.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun sendMessage(type: String) {
            // JavaScript interface calls do not arrive on the UI thread, so the runnable is posted
            // to the view. If the view is null, the message is dropped.
            view?.post(CardTypeLookupRunnable(type, this@CreditWebFragment))
        }
    }
}
