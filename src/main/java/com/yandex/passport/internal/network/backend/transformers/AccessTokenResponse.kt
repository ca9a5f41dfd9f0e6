package com.yandex.passport.internal.network.backend.transformers

/**
 * A token endpoint's success body, read for the token it carries.
 */
interface AccessTokenResponse {
    fun getAccessToken(): String?
}
