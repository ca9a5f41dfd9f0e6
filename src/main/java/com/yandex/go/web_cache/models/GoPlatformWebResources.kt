/*
 * Serializable root combining a ManifestConfig and a Cache, each defaulting when missing.
 */
package com.yandex.go.web_cache.models

import kotlinx.serialization.Serializable

@Serializable
data class GoPlatformWebResources(
    val config: ManifestConfig = ManifestConfig(),
    val cache: Cache = Cache(),
)
