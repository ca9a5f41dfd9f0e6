/*
 * Singleton factory that, invoked as a function, builds a WebCaseTwo from the given WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorTwo :
    (WebCaseParams) -> WebCaseTwo {
    override fun invoke(params: WebCaseParams) = WebCaseTwo(params = params)
}
