package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl

/**
 * How a sloth session ended, as SlothEventHub.sendResult hands it to the host.
 */
sealed interface LoginResult

/**
 * The web page asked to close the screen.
 */
object CloseEvent : LoginResult

/**
 * The sign-in reached by the web page could not be completed natively.
 */
object FailedToProcessCurrentAuth : LoginResult

/**
 * The page finished with a url to open for the given purpose; [data] is extra data of the result.
 */
data class FinishWithUrlResult(val url: CommonUrl, val purpose: String, val data: String?) : LoginResult

/**
 * Auth SDK sign-in finished with a token.
 */
data class LoginSuccess(val accessToken: String, val tokenType: String, val expiresIn: Long) : LoginResult
