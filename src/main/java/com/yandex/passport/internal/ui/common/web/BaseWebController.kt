/*
 * Supplies default WebController behaviour: the result is a one-shot deferred filled by
 * buildResult from a return url. By default no url is overridden, cookies are kept and no error is
 * handled. Two urls count as the same page when their decoded host and path match getUrl.
 */
package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.common.url.CommonUrl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal abstract class BaseWebController<D> : WebController<D> {
    @JvmField val listeners: WebListeners<(D) -> Unit> = WebListeners()

    private val scope: CompletableDeferred<D?> = CompletableDeferred()
    override fun getScope(): Deferred<D?> {
        return scope
    }

    override fun postReturnUrl(returnUrl: String) {
        // CompletableDeferred.complete ignores later calls, so only the first return url decides
        // the result.
        scope.complete(buildResult(returnUrl))
    }

    abstract fun buildResult(returnUrl: String?): D

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun isSameUrl(currentUrl: String): Boolean {
        // A null getUrl is compared as an empty string.
        return CommonUrl.getDecodedHost(getUrl().orEmpty()) == CommonUrl.getDecodedHost(currentUrl) &&
                CommonUrl.getPath(getUrl().orEmpty()) == CommonUrl.getPath(currentUrl)
    }

    override fun shouldClearCookies(): Boolean {
        return false
    }

    override fun onPageStarted(url: String) {
    }

    override fun handleError(error: WebController.ErrorType): Boolean {
        // do not handle
        return false
    }
}
