package com.yandex.passport.sloth.ui.webview

import android.webkit.WebView
import app.logging.Log2
import app.logging.LogLevel2

private class JsExecutor(private val script: String) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "execJsAsync($script)")
        // The null callback means the script's result is never read.
        view.evaluateJavascript(script, null)
    }
}

/** Runs [script] in the page of this controller's web view, on its thread, unless the screen is gone by then. */
internal fun WebViewController.execJsAsync(script: String) {
    val webView = viewHolder.webView
    webView.post(CallbackRunnable(this, JsExecutor(script), webView))
}
