package com.yandex.go.web_cache.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class WebResourcesManifest(
    val version: String = "0",
    @SerialName("goplatform") val goPlatformWebResources: GoPlatformWebResources =
        GoPlatformWebResources(),
    val config: ManifestConfig = goPlatformWebResources.config
) {

    @Transient
    val resourceMap by lazy { buildResourceMap() }

    /**
     * The resources to keep, by file name, with the path each is fetched from: the [resourceMap].
     */
    val link: Map<String, String> get() = resourceMap

    // Maps each resource's file name (the part after the last '/') to its full path.
    private fun buildResourceMap(): Map<String, String> {
        val files = goPlatformWebResources.cache.resources.associateBy { it.substringAfterLast("/") }
        // On a duplicate file name, the path from buildResources replaces the one from resources; within each
        // list the last duplicate wins.
        return files + goPlatformWebResources.cache.buildResources.associateBy { it.substringAfterLast("/") }
    }
}
