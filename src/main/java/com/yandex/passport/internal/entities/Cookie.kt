package com.yandex.passport.internal.entities

import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.internal.Environment
import kotlinx.parcelize.Parcelize

/**
 * The web session cookies of a sign-in, with the environment they belong to, exchanged for a
 * token by the backend.
 */
@Parcelize
data class Cookie @JvmOverloads constructor(
    val environment: Environment,
    val cookie: String?,
    val trackId: String?,
    val sessionId: String? = null,
) : Parcelable {

    /**
     * The cookie header value as received.
     */
    val cookies: String?
        get() = cookie

    @get:JvmName("host")
    val host: String
        get() = getHost()

    /**
     * The host the cookies were set for: the passport front of the environment.
     */
    fun getHost(): String = when (environment) {
        Environment.TEAM_PRODUCTION -> "passport.yandex-team.ru"
        Environment.TEAM_TESTING -> "passport-test.yandex-team.ru"
        Environment.TESTING -> "passport-test.yandex.ru"
        Environment.RC -> "passport-rc.yandex.ru"
        else -> "passport.yandex.ru"
    }

    /**
     * The Session_id pair of the cookie header ("Session_id=..."), or null without one.
     */
    fun extractSessionId(): String? = cookie?.split(';')
        ?.map { it.trim() }
        ?.firstOrNull { it.startsWith("$SESSION_ID=") }

    fun toBundle(): Bundle = Bundle().apply { putParcelable(KEY_COOKIE, this@Cookie) }

    private companion object {
        const val KEY_COOKIE = "passport-cookie"
        const val SESSION_ID = "Session_id"
    }
}
