package com.yandex.passport.sloth.ui.webview

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Holds the sign-in WebView and switches the screen between it and the progress state.
 */
interface WebViewHost {
    val webView: WebView

    fun showProgress(cancelBtnCallback: View.OnClickListener)

    fun showWebView()

    fun setWebViewClient(client: WebViewClient) {
        webView.webViewClient = client
    }
}
