/*
 * Switches a WebViewComponent between its error view, progress bar and web view, and gives the web
 * view an outline matching its bounds. showError and showWebView each hide the progress bar. The
 * retry handler in WebViewFragment reads webViewHidden to choose the web view's visibility while
 * it reloads.
 */
package com.yandex.passport.internal.ui.common.web

import app.dsl.layout.setTextRes
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import com.yandex.passport.R

/**
 * Global view controller of [WebViewFragment], controls error view and progress bar
 */
internal class ErrorLayoutController(
    val ui: WebViewComponent
) {
    // Whether the web view is hidden while a page is being reloaded
    var webViewHidden = true

    init {
        ui.webView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // A corner radius of 0f makes the outline a plain rectangle of the view's size.
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    0f
                )
            }
        }
    }

    fun showError(message: Int, hideWebView: Boolean) {
        ui.errorView.visibility = View.VISIBLE
        ui.errorView.findViewById<TextView>(R.id.text_error_message).setTextRes(message)
        ui.progressBar.visibility = View.GONE
        // When hideWebView is false, the web view keeps its current visibility.
        if (hideWebView) {
            ui.webView.visibility = View.GONE
        }
    }

    fun showWebView() {
        ui.errorView.visibility = View.GONE
        ui.progressBar.visibility = View.GONE
        ui.webView.visibility = View.VISIBLE
        ui.webView.requestFocus()
    }
}
