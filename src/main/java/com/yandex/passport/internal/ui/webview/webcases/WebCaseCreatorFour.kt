/*
 * Module-internal singleton factory that, invoked as a function, builds a ReturnUrlWebCase from
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

    internal object WebCaseCreatorFour :
    (WebCaseParams) -> ReturnUrlWebCase {
    override fun invoke(params: WebCaseParams) = ReturnUrlWebCase(params = params)
}
