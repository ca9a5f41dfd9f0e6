/*
 * Shows a web page whose address comes from the "web-view-url" entry of the case data. It ignores
 * every navigation change and intercepts no URL.
 */
package com.yandex.passport.internal.ui.webview.webcases

import android.net.Uri
import app.logging.Assertions
import com.yandex.passport.internal.ui.webview.WebViewActivity

internal class ShowAuthCodeWebCase(params: WebCaseParams) : WebCase() {
    override var url: String

    init {
        // If the entry is missing, Assertions.fail is called only when assertions are enabled.
        // Otherwise construction goes on with the fixed fallback address.
        url = params.data.getString("web-view-url") ?: run {
            if (Assertions.isEnabled) {
                val errorMessage = "Missing webview url. Did you miss to bundle it?"
                Assertions.fail(errorMessage, null)
            }
            "https://portal.example/"
        }
    }

    /**
     * Reading this property always throws, so callers must not ask this case for a return address.
     */
    override val returnUrl: Uri
        get() = throw IllegalStateException("returnUrl is not applicable for ShowAuthCodeWebCase")

    override fun onCurrentUrlChanged(activity: WebViewActivity, currentUri: Uri) {
        // do nothing
    }

    override fun shouldInterceptUrl(activity: WebViewActivity, currentUri: Uri): Boolean = false
}
