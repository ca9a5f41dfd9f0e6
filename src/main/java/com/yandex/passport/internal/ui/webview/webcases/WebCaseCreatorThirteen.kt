/*
 * Singleton factory that, invoked as a function, builds a WebCaseThirteen from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

    object WebCaseCreatorThirteen :
    (WebCaseParams) -> WebCaseThirteen {
    override fun invoke(params: WebCaseParams) = WebCaseThirteen(params = params)
}
