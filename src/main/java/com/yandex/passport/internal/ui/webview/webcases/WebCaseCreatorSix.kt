/*
 * Singleton factory that, invoked as a function, builds a WebCaseSix from the given WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorSix :
    (WebCaseParams) -> WebCaseSix {
    override fun invoke(params: WebCaseParams) = WebCaseSix(params = params)
}
