package app.web_cache.internal

import com.yandex.go.web_cache.models.WebResourcesManifest
import java.util.concurrent.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class WebResourcesManifestsProvider internal constructor(private val storage: InternalWebResourcesStorage) {
    // Fallback used when no manifest has been applied yet
    var savedManifest: WebResourcesManifest? = null
    /**
     * Set only after a resync has downloaded the new manifest's resources.
     */
    var activeManifest: WebResourcesManifest? = null
    var isManifestValid: Boolean = false

    /** The storage the manifests are read from. */
    internal val internalStorage: InternalWebResourcesStorage get() = storage

    /** The manifest stored by the last update, as read back at start. */
    var cachedManifest: WebResourcesManifest?
        get() = savedManifest
        set(value) { savedManifest = value }

    /** The manifest bundled in the assets; it is the one in use until an update applies another. */
    var assetsManifest: WebResourcesManifest? = null

    val isValid: Boolean get() = isManifestValid

    /**
     * The manifest the cache serves from: the one applied in this process, else the one stored by
     * the last update, else the bundled one.
     */
    val servedManifest: WebResourcesManifest? get() = activeManifest ?: savedManifest ?: assetsManifest

    /**
     * Returns null for null input or content that fails to deserialize.
     */
    fun parseManifest(manifestRawContent: String?): WebResourcesManifest? {
        return manifestRawContent?.let {
            val result = try {
                Result.success(Json.decodeFromString<WebResourcesManifest>(it))
            } catch (exception: Throwable) {
                // Rethrown so coroutine cancellation is not turned into a parse failure.
                if (exception is CancellationException) {
                    throw exception
                }
                Result.failure(exception)
            }
            result.onFailure { exception ->
                "failed to deserialize $manifestRawContent, $exception"
            }.getOrNull()
        }
    }
}
