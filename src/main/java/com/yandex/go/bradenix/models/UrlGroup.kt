package com.yandex.go.bradenix.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group of base urls: its id (sent as block_id), the host its startup request goes to (none
 * means the group can't be checked) and the ips shared by its hosts.
 */
@Serializable
data class UrlGroup(
    val id: String,
    val host: Host? = null,
    @SerialName("common_ips")
    val commonIps: List<String> = emptyList()
)
