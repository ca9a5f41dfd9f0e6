package com.yandex.go.web_cache.models

import kotlinx.serialization.Serializable

/**
 * A manifest without isEnabled decodes as disabled.
 */
@Serializable
data class ManifestConfig(
    val isEnabled: Boolean = false,
) {
    /** The same switch, under the name the cache update reads. */
    val enabled: Boolean get() = isEnabled
}
