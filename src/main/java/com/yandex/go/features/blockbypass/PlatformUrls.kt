package com.yandex.go.features.blockbypass

import kotlinx.serialization.Serializable

/**
 * Base url the platform's requests go to; swapped for a proxy's url when the usual host is
 * blocked. A data class, since holders compare the current and the new urls.
 */
@Serializable
data class PlatformUrls(
    val baseUrl: String
)
