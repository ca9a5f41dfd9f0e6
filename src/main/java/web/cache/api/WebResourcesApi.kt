package web.cache.api

import com.yandex.go.web_cache.models.WebResourcesManifest
import s.k0
import u.g0.f
import u.g0.y

/**
 * Fetches a manifest and its resources, each from the url passed in.
 */
internal interface WebResourcesApi {
    @f
    suspend fun fetchManifest(@y url: String): WebResourcesManifest

    @f
    suspend fun fetchResource(@y url: String): k0
}
