package com.yandex.passport.internal.ui.webview.webcases

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.CookieManager
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.ui.webview.WebViewActivity

/**
 * One flow run in the web view screen: the page it opens, the URL that ends it and what it does
 * when the current page changes. Written from its subclasses (ReturnUrlWebCase,
 * ShowAuthCodeWebCase) and WebViewActivity.
 */
abstract class WebCase {

    /** The page the web view opens first. */
    abstract val url: String

    /** The URL whose loading ends the flow. */
    abstract val returnUrl: Uri

    /** Called for each page the web view reaches. */
    abstract fun onCurrentUrlChanged(activity: WebViewActivity, currentUri: Uri)

    /** True when [currentUri] must not be loaded by the web view. */
    open fun shouldInterceptUrl(activity: WebViewActivity, currentUri: Uri): Boolean = false

    /** The screen title; empty by default. */
    open fun getTitle(resources: Resources): String = ""

    /** Ends the flow with RESULT_OK and the cookies of [currentUri]'s host as the "webview-result" [Cookie] of [environment]. */
    protected fun finishWithCookies(activity: WebViewActivity, environment: Environment, currentUri: Uri) {
        val cookies = CookieManager.getInstance().getCookie(currentUri.toString())
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("webview-result", Cookie(environment, cookies, null)))
        activity.finish()
    }

    /** Same scheme, host and path (query and fragment ignored). */
    protected fun isSameUrl(first: Uri, second: Uri): Boolean =
        first.scheme == second.scheme && first.authority == second.authority &&
            first.path.orEmpty().trimEnd('/') == second.path.orEmpty().trimEnd('/')
}
