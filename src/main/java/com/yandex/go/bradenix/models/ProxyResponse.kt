/*
 * Serializable proxy response. The JSON key base_urls_groups maps to urlGroups, and revision may
 * be missing from the input, in which case its default is used.
 */
package com.yandex.go.bradenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProxyResponse(
    val sources: List<Host>,
    @SerialName("base_urls_groups")
    val urlGroups: List<UrlGroup>,
    val expired: String,
    val revision: String = ""
)
