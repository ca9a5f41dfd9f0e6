package com.yandex.passport.internal.ui.common.web

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.EventReporter2

/**
 * Web view client of [WebViewFragment]: hands page starts and the return url to [webController],
 * opens agreement pages outside (see [WebUrlChecker]) and shows the error view through
 * [viewController] when the main page fails and the controller does not handle the error itself.
 */
internal class SlabWebViewClient(
    private val activity: Activity,
    private val webController: WebController<*>,
    private val viewController: ErrorLayoutController,
    private val eventReporter: EventReporter2,
    private val urlChecker: WebUrlChecker
) : WebViewClient() {

    /** Set when the current page failed; a retry clears it before reloading. */
    var errorShown = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        handleUrl(request.url.toString())

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)

    private fun handleUrl(url: String): Boolean {
        if (urlChecker.openExternally(activity, url)) return true
        if (webController.isSameUrl(url)) {
            webController.postReturnUrl(url)
            return true
        }
        return webController.shouldOverrideUrl(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        webController.onPageStarted(url)
        if (webController.isSameUrl(url)) {
            view.stopLoading()
            webController.postReturnUrl(url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!errorShown) {
            viewController.showWebView()
        }
    }

    /**
     * Errors of the main page only: the framework hands those here and leaves the page as it is
     * when an image, script or other sub-resource fails.
     */
    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        val type = if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT ||
            errorCode == ERROR_TIMEOUT
        ) WebController.ErrorType.NETWORK else WebController.ErrorType.UNKNOWN
        onError(type, errorCode.toString())
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // An untrusted page is never loaded.
        handler.cancel()
        onError(WebController.ErrorType.SSL, "ssl_" + error.primaryError)
    }

    private fun onError(type: WebController.ErrorType, code: String) {
        eventReporter.reportError(code)
        if (webController.handleError(type)) return
        errorShown = true
        val message = when (type) {
            WebController.ErrorType.NETWORK -> R.string.passport_error_network
            else -> R.string.passport_reg_error_unknown
        }
        viewController.showError(message, true)
    }
}
