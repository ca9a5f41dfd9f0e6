package com.yandex.passport.internal.network.response

/**
 * The track that authorizes a web session and the host that serves it.
 */
data class AuthUrlResult(
    val track_id: String,
    val host: String?,
)
