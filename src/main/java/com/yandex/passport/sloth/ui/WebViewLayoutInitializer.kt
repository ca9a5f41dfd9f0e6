package com.yandex.passport.sloth.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import c.e.a.d.a.p.c_2

internal class WebViewLayoutInitializer(
    private val parent: c_2
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        // The result is cast to FrameLayout.LayoutParams, so another params type throws; both
        // WRAP_CONTENT sizes become MATCH_PARENT.
        webView.layoutParams = parent.f(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            val frameParams = it as FrameLayout.LayoutParams
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
