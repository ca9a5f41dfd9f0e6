/*
 * Exposes an object to page JavaScript under a given name, registering it at once on the calling
 * thread.
 */
package com.yandex.passport.sloth.ui.webview

import android.webkit.WebView

private class JsInterfaceRegistrar(
    private val controller: WebViewController,
    private val jsInterface: Any,
    private val interfaceName: String,
) : (WebView) -> Unit {
    /**
     * Uses the controller's web view rather than the argument; addJsInterface passes that same
     * view.
     */
    override fun invoke(view: WebView) {
        controller.viewHolder.webView.addJavascriptInterface(jsInterface, interfaceName)
    }
}

/** Registers [jsInterface] under [interfaceName] on the web view of this controller. */
internal fun WebViewController.addJsInterface(jsInterface: Any, interfaceName: String) =
    JsInterfaceRegistrar(this, jsInterface, interfaceName).invoke(viewHolder.webView)
