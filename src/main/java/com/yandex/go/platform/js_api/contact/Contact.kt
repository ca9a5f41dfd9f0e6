package com.yandex.go.platform.js_api.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contact entity represents contact information that can be shared.
 *
 * @param name contact’s name and surname
 * @param phoneNumber contact’s phone number
 */
@Serializable
data class Contact(
    val name: String,
    @SerialName("phone")
    val phoneNumber: String
)
