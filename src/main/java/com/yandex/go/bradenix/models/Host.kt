/*
 * Serializable host entry; the JSON keys host and url map to hostName and url.
 */
package com.yandex.go.bradenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Host(
    @SerialName("host")
    val hostName: String,
    @SerialName("url")
    val url: String,
    val ips: List<String>
)
