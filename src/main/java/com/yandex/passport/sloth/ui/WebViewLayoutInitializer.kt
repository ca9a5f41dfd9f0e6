/*
 * Layout-params setter that makes a web view fill its ContainerView parent in both width and
 * height.
 */
package com.yandex.passport.sloth.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.dsl.layout.ContainerView

internal class WebViewLayoutInitializer(
    private val parent: ContainerView
) : (WebView) -> Unit {

    override fun invoke(webView: WebView) {
        webView.layoutParams = parent.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            // The parent must produce FrameLayout.LayoutParams, or this cast throws
            // ClassCastException. Both wrap-content arguments are replaced by MATCH_PARENT.
            val frameParams = it as FrameLayout.LayoutParams
            frameParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            frameParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
