/*
 * Opens a web page whose address comes from the "url" entry of the case data. Once navigation
 * reaches the frontend client's return address for the current environment, it sets RESULT_OK and
 * finishes the activity.
 */
package com.yandex.passport.internal.ui.webview.webcases

import android.app.Activity
import android.content.res.Resources
import android.net.Uri
import com.yandex.passport.internal.ui.webview.WebViewActivity

internal class ReturnUrlWebCase(params: WebCaseParams) : WebCase() {
    override val url: String
    override val returnUrl: Uri

    init {
        // Construction fails with IllegalStateException when the "url" entry is missing, so this
        // case always has a start address.
        url = params.data.getString("url") ?: throw IllegalStateException("url is missing")
        returnUrl = Uri.parse(params.clientChooser.getFrontendClient(params.environment).getReturnUrl())
    }

    override fun onCurrentUrlChanged(activity: WebViewActivity, currentUri: Uri) {
        if (isSameUrl(currentUri, returnUrl)) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun getTitle(resources: Resources): String = ""
}
