package com.yandex.passport.sloth.ui.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yandex.passport.common.url.CommonUrl

/**
 * Tells [controller] when the page has loaded and which main-frame loads failed.
 */
class SlothWebViewClient(private val controller: WebViewController) : WebViewClient() {

    private var failed = false

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        failed = false
        controller.loaded = false
    }

    override fun onPageFinished(view: WebView, url: String?) {
        controller.loaded = !failed
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Errors of images, scripts and other sub-resources leave the page as it is.
        if (!request.isForMainFrame) return
        failed = true
        controller.onError?.invoke(WebViewController.Error.Http(errorResponse.statusCode, CommonUrl(request.url.toString())))
    }
}
