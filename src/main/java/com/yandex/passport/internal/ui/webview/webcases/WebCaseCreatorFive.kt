/*
 * Singleton factory that, invoked as a function, builds a WebCaseFive from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorFive :
    (WebCaseParams) -> WebCaseFive {
    override fun invoke(params: WebCaseParams) = WebCaseFive(params = params)
}
