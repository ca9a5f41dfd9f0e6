/*
 * Singleton factory that, invoked as a function, builds a WebCaseTen from the given WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorTen :
    (WebCaseParams) -> WebCaseTen {
    override fun invoke(params: WebCaseParams) = WebCaseTen(params = params)
}
