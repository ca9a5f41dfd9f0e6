package com.yandex.passport.internal.ui.webview.webcases

import android.net.Uri
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.ui.webview.WebViewActivity

/**
 * The social sign-in in the web view (SocialAuthIntentFactory, WebViewAuthSocialViewModel): the
 * page of the "social-provider" extra's provider on the environment's social host, which leads back
 * to the frontend's return URL once the provider let the user in. Reaching that URL ends the case
 * with RESULT_OK and the passport host's session cookies as the "webview-result" [Cookie].
 */
class WebCaseOne(params: WebCaseParams) : WebCase() {

    private val environment = params.environment

    private val client = params.clientChooser.getFrontendClient(params.environment)

    override val returnUrl: Uri = Uri.parse(client.getReturnUrl())

    @Suppress("DEPRECATION")
    override val url: String =
        checkNotNull(params.data.getParcelable<SocialConfiguration>("social-provider")) { "social-provider is missing" }
            .let { client.buildAuthUri(it.providerCode, returnUrl.toString(), it.scope, it.extraQueryParams) }

    override fun onCurrentUrlChanged(activity: WebViewActivity, currentUri: Uri) {
        if (isSameUrl(currentUri, returnUrl)) finishWithCookies(activity, environment, currentUri)
    }
}
