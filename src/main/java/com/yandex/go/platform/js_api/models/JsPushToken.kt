package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * Push token handed to the web app; both fields may be null.
 */
@Serializable
internal class JsPushToken(
    val token: String?,
    val provider: String?
)
