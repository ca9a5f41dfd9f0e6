package com.yandex.passport.internal.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.internal.ui.webview.webcases.WebCase

/**
 * The client of the web view screen: passes each page to the [webCase], lets it intercept URLs and
 * remembers a failed load in [hasError] (cleared by ReloadClickListener before reloading).
 */
class ActivityWebViewClient(
    private val activity: WebViewActivity,
    private val webCase: WebCase,
    private val viewController: WebViewController
) : WebViewClient() {

    @JvmField
    var hasError: Boolean = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        webCase.shouldInterceptUrl(activity, request.url)

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        webCase.onCurrentUrlChanged(activity, Uri.parse(url))
    }

    override fun onPageFinished(view: WebView, url: String) {
        if (!hasError) viewController.showPage()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        hasError = true
        viewController.showError(error.description?.toString().orEmpty())
    }
}
