package com.yandex.passport.internal.sso

/**
 * An installed application that shares accounts with this one, known by its client id.
 */
internal data class SsoApplication(
    val clientId: String,
)
