/*
 * Singleton factory that, invoked as a function, builds a WebCaseNine from the given
 * WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorNine :
    (WebCaseParams) -> WebCaseNine {
    override fun invoke(params: WebCaseParams) = WebCaseNine(params = params)
}
