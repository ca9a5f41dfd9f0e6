/*
 * Singleton factory that, invoked as a function, builds a WebCaseSeven from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorSeven :
    (WebCaseParams) -> WebCaseSeven {
    override fun invoke(params: WebCaseParams) = WebCaseSeven(params = params)
}
