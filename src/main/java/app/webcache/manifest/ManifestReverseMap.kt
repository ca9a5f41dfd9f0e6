/*
 * Inverts the manifest's resource map on each call. If two keys share a value, associateBy keeps
 * the later key.
 */
package app.webcache.manifest

import com.yandex.go.web_cache.models.WebResourcesManifest

internal class ManifestReverseMap(
    private val manifest: WebResourcesManifest
) : () -> Map<String, String> {
    override operator fun invoke(): Map<String, String> {
        val resourceMap = manifest.resourceMap
        return resourceMap.entries.associateBy({ it.value }, { it.key })
    }
}
