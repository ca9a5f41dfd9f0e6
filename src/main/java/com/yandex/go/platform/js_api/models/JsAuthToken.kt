package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * Model to describe JS view auth result
 */
@Serializable
internal class JsAuthToken(
    val authToken: String
)
