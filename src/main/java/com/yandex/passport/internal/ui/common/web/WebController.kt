/*
 * Defines what WebViewFragment asks of a web flow: its urls, whether to hold a web case lock or
 * clear cookies, how to treat navigation and errors, and a deferred result.
 */
package com.yandex.passport.internal.ui.common.web

import kotlinx.coroutines.Deferred

internal interface WebController<D> {
    fun getScope(): Deferred<D?>

    fun postReturnUrl(returnUrl: String)

    fun getUrl(): String?

    fun getStartUrl(): String?

    fun shouldOverrideUrl(url: String): Boolean

    fun needsWebCase(): Boolean

    fun shouldClearCookies(): Boolean

    fun onPageStarted(url: String)

    fun isSameUrl(currentUrl: String): Boolean

    fun handleError(error: ErrorType): Boolean

    enum class ErrorType {
        SSL, NETWORK, UNKNOWN
    }
}
