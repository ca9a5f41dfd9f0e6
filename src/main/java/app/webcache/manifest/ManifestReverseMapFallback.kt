/*
 * Does the same inversion as ManifestReverseMap, rebuilt on each call. Entries a→x then b→x yield
 * x→b, because associateBy keeps the last key.
 */
package app.webcache.manifest

import com.yandex.go.web_cache.models.WebResourcesManifest
import kotlin.jvm.functions.Function0

internal class ManifestReverseMapFallback(private val manifest: WebResourcesManifest) : Function0<Map<String, String>> {
    override operator fun invoke(): kotlin.collections.Map<kotlin.String, kotlin.String> {
        return manifest.resourceMap.entries.associateBy(
            {it.value},
            {it.key}
        )
    }
}
