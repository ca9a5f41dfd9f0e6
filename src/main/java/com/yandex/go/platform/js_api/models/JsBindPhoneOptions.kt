package com.yandex.go.platform.js_api.models

import kotlinx.serialization.Serializable

/**
 * Model to describe phone binding options
 */
@Serializable
internal class JsBindPhoneOptions(
    val phoneNumber: String = "",
    val disablePhoneEditing: Boolean = false
)
