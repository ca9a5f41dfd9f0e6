/*
 * Turns a redirect URL's fragment into a LoginSuccess sent as the result. A missing access_token,
 * token_type or expires_in fails the `!!`, and a non-numeric expires_in fails `toLong()`; either
 * exception is reported as an ErrorEvent, with an empty message when it has none.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl

internal suspend fun finishAuthSdk(url: String, finisher: WebAmUrlHandler) {
    try {
        val parsed = CommonUrl.parseFragmentParams(url, setOf("access_token", "token_type", "expires_in"))
        val accessToken = parsed["access_token"]
        val tokenType = parsed["token_type"]
        val expiresIn = parsed["expires_in"]?.toLong()
        finisher.eventSender.sendResult(
            LoginSuccess(accessToken!!, tokenType!!, expiresIn!!)
        )
    } catch (t: Exception) {
        finisher.reporter.report(SlothEvent.ErrorEvent(t.message ?: ""))
    }
}
