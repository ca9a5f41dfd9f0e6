/*
 * Module-internal singleton factory that, invoked as a function, builds a ShowAuthCodeWebCase from
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

    internal object WebCaseCreatorTwelve :
    (WebCaseParams) -> ShowAuthCodeWebCase {
    override fun invoke(params: WebCaseParams) = ShowAuthCodeWebCase(params = params)
}
