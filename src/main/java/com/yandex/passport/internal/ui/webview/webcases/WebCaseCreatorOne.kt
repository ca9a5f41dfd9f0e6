/*
 * Singleton factory that, invoked as a function, builds a WebCaseOne from the given WebCaseParams.
 */
package com.yandex.passport.internal.ui.webview.webcases

object WebCaseCreatorOne :
    (WebCaseParams) -> WebCaseOne {
    override fun invoke(params: WebCaseParams) = WebCaseOne(params = params)
}
