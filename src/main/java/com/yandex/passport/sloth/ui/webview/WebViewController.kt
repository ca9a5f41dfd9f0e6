package com.yandex.passport.sloth.ui.webview

import androidx.lifecycle.Lifecycle
import com.yandex.passport.common.url.CommonUrl

/**
 * Drives the sloth web view of one screen: whether its page has loaded, the load errors that
 * [SlothWebViewClient] meets, and the retry that the error screen's button runs.
 */
class WebViewController(
    @JvmField val viewHolder: WebViewHost,
    @JvmField val lifecycle: Lifecycle,
) {
    /** The same host as [viewHolder]. */
    val webViewHolder: WebViewHost
        get() = viewHolder

    /** Run by the retry button; null makes the button do nothing. */
    @JvmField
    var retryCallback: (() -> Unit)? = null

    /** True once the current page finished loading without an error. */
    var loaded: Boolean = false

    /** Gets each error of a main-frame load. */
    var onError: ((Error) -> Unit)? = null

    sealed class Error {
        /** The server answered the page with an HTTP error [code]. */
        data class Http(val code: Int, val url: CommonUrl) : Error()
    }
}
