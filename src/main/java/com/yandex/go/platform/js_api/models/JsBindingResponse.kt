package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * Result of a card binding as the web app reads it.
 */
@Serializable
internal class JsBindingResponse(
    val cardId: String
)
