/*
 * Singleton factory that, invoked as a function, builds a WebCaseEight from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorEight :
    (WebCaseParams) -> WebCaseEight {
    override fun invoke(params: WebCaseParams) = WebCaseEight(params = params)
}
