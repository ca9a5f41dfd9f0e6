/*
 * Singleton factory that, invoked as a function, builds a WebCaseEleven from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorEleven :
    (WebCaseParams) -> WebCaseEleven {
    override fun invoke(params: WebCaseParams) = WebCaseEleven(params = params)
}
