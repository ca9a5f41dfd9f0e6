package com.yandex.passport.internal.ui.webview.webcases

import android.net.Uri
import com.yandex.passport.internal.ui.webview.WebViewActivity

/**
 * The web cases the WebCaseCreator objects build whose own classes are not in the tree: each
 * opens the "url" extra and ends with RESULT_OK on the "return_url" extra (or on the frontend
 * return URL of the environment when that extra is absent).
 */
open class UrlExtraWebCase(params: WebCaseParams) : WebCase() {
    override val url: String =
        params.data.getString("url") ?: throw IllegalStateException("url is missing")

    override val returnUrl: Uri =
        (params.data.get("return_url") as? Uri)
            ?: params.data.getString("return_url")?.let(Uri::parse)
            ?: Uri.parse(params.clientChooser.getFrontendClient(params.environment).getReturnUrl())

    override fun onCurrentUrlChanged(activity: WebViewActivity, currentUri: Uri) {
        if (isSameUrl(currentUri, returnUrl)) {
            activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
        }
    }
}


class WebCaseTwo(params: WebCaseParams) : UrlExtraWebCase(params)

/**
 * The change-password page (SuspiciousEnterFragment), opened signed in: reaching its return URL ends
 * it with the session cookies there as the "webview-result" [com.yandex.passport.internal.entities.Cookie],
 * which the screen exchanges for the account.
 */
class WebCaseThree(params: WebCaseParams) : UrlExtraWebCase(params) {
    private val environment = params.environment

    override fun onCurrentUrlChanged(activity: WebViewActivity, currentUri: Uri) {
        if (isSameUrl(currentUri, returnUrl)) finishWithCookies(activity, environment, currentUri)
    }
}

class WebCaseFive(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseSix(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseSeven(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseEight(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseNine(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseTen(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseEleven(params: WebCaseParams) : UrlExtraWebCase(params)

class WebCaseThirteen(params: WebCaseParams) : UrlExtraWebCase(params)
