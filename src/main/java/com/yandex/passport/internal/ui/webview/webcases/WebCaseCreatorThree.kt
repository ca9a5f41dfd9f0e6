/*
 * Singleton factory that, invoked as a function, builds a WebCaseThree from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorThree :
    (WebCaseParams) -> WebCaseThree {
    override fun invoke(params: WebCaseParams) = WebCaseThree(params = params)
}
