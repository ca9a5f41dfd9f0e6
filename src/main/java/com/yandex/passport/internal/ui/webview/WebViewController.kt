package com.yandex.passport.internal.ui.webview

import android.view.View
import android.webkit.WebView
import com.yandex.passport.internal.widget.ErrorView

/**
 * The views of the web view screen: the page, the progress shown while it loads, the error shown
 * when it fails and the controls (hidden when [hideControls]). Written from ReloadClickListener.
 */
class WebViewController(
    @JvmField val webView: WebView,
    @JvmField val progressView: View,
    @JvmField val errorView: ErrorView,
    @JvmField val controlView: View,
    @JvmField val secondaryControlView: View?,
    @JvmField val hideControls: Boolean
) {
    /** Shows the progress and hides the error and the page's loading failure. */
    fun showProgress() {
        errorView.hide()
        progressView.visibility = View.VISIBLE
    }

    /** Shows the loaded page. */
    fun showPage() {
        progressView.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    /** Shows [message] as the error of the page and the controls to reload it. */
    fun showError(message: String) {
        progressView.visibility = View.GONE
        webView.visibility = View.INVISIBLE
        errorView.showMessage(message)
        val visibility = if (hideControls) View.GONE else View.VISIBLE
        controlView.visibility = visibility
        secondaryControlView?.visibility = visibility
    }
}
