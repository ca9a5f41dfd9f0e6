/*
 * Serializable pair of a card id and a service token, both required strings.
 */
package com.yandex.go.platform.js_api

import kotlinx.serialization.Serializable

@Serializable
internal class JsVerificationData(
    val cardId: String,
    val serviceToken: String
)
