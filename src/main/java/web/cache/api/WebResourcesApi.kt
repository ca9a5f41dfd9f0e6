/*
 * Retrofit calls that fetch a manifest and a raw resource body from full URLs.
 */
package web.cache.api

import com.yandex.go.web_cache.models.WebResourcesManifest
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

internal interface WebResourcesApi {
    @GET
    suspend fun fetchManifest(@Url url: String): WebResourcesManifest

    @GET
    suspend fun fetchResource(@Url url: String): ResponseBody
}
