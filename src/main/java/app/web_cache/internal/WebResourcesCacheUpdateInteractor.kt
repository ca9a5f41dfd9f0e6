/*
 * Checks the remote manifest against the cached one and, when they differ or cached files are
 * missing, resyncs the cache in the background. A resync deletes files for entries absent from the
 * new manifest, downloads entries not yet on disk, marks the new manifest active and writes it to
 * manifest.json. The provider's validity flag and active manifest, and the storage's cached file
 * names, are shared state. Each removal or download pass ends by reloading the file names so later
 * steps see the disk as it now is.
 */
package app.web_cache.internal

import auth.delegate.ErrorReporter
import com.yandex.go.web_cache.models.WebResourcesManifest
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WebResourcesCacheUpdateInteractor internal constructor(
    private val storage: InternalWebResourcesStorage,
    private val manifestsProvider: WebResourcesManifestsProvider,
    private val cacheRepository: WebResourcesCacheRepository,
    private val metricaDelegate: ErrorReporter,
) {

    /**
     * SupervisorJob keeps one failed download or delete from cancelling its sibling coroutines;
     * Dispatchers.IO suits the disk and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun update(baseUrl: String) {
        cacheRepository.requestManifest(baseUrl)
            .onFailure {
                manifestsProvider.isManifestValid = false
                metricaDelegate.reportError(
                    "[web_cache] WebResourcesCacheUpdateInteractor",
                    "Error requesting manifest",
                    it
                )
            }
            .onSuccess { remoteManifest ->
                if (remoteManifest == null) {
                    manifestsProvider.isManifestValid = false
                    return@onSuccess
                }

                val cachedManifest = manifestsProvider.activeManifest ?: manifestsProvider.savedManifest
                val cachedFileNames = storage.cachedFileNames

                // Validity follows the remote config's enabled flag whether or not a resync
                // follows.
                manifestsProvider.isManifestValid = remoteManifest.config.enabled
                // Resync when the version changed or a resource of the cached manifest is missing on disk
                if (cachedManifest == null || cachedManifest.version != remoteManifest.version ||
                    cachedManifest.link.keys.any { it !in cachedFileNames.orEmpty() }
                ) {
                    // The Deferred is not awaited, so update returns before the resync finishes.
                    scope.async {
                        handleNewManifest(cachedManifest, remoteManifest)
                    }
                }
            }
    }

    private suspend fun handleNewManifest(
        oldManifest: WebResourcesManifest?,
        newManifest: WebResourcesManifest
    ) {
        if (oldManifest != null) {
            val newResources = newManifest.link.toList()
            // Whole key/path pairs are compared, so a key whose path changed also counts as
            // removed: old ("a.js","v1/a.js") against new ("a.js","v2/a.js") puts "a.js" in this
            // list.
            val resourcesToBeRemoved = oldManifest.link.toList().filter { remoteKey ->
                newResources.any { newKey ->
                    remoteKey == newKey
                }.not()
            }
            removeUnusedAndOutdatedResources(resourcesToBeRemoved)
        }
        // Removal runs first and reloads the file names, so a changed key deleted above is no
        // longer cached and is downloaded again here.
        uploadNewResources(newManifest)
        // The new manifest becomes active even if some downloads failed; those were only reported.
        manifestsProvider.activeManifest = newManifest
        val manifestContent = Json.encodeToString(newManifest)
        storage.writeFile(
            "manifest.json",
            manifestContent.toByteArray(Charset.defaultCharset())
        )
    }

    private suspend fun uploadNewResources(newManifest: WebResourcesManifest) {
        // Skips names already on disk and names that resolve outside the cache directory.
        val resources = newManifest.link.toList().filter {
            it.first !in storage.cachedFileNames.orEmpty() && isInsideCacheDirectory(it.first)
        }

        if (resources.isEmpty()) {
            return
        }

        resources.map { (remoteKey, remotePath) ->
            scope.async {
                cacheRepository.requestResource(remotePath)
                    .onFailure { error ->
                        metricaDelegate.reportError(
                            "[web_cache] WebResourcesCacheUpdateInteractor",
                            "Error loading resource $remotePath",
                            error
                        )
                    }.onSuccess {
                        storage.writeFile(remoteKey, it)
                    }
            }
        }.awaitAll()
        // Reloads names so the next update's missing-file check sees the new downloads.
        storage.loadFileNames()
    }

    private fun isInsideCacheDirectory(fileName: String): Boolean {
        return runCatching {
            val base = File(storage.getDirectory(), ".").canonicalFile
            val target = File(storage.getDirectory(), fileName).canonicalFile
            // Canonical paths resolve "..", so "../x" falls outside base; adding the separator
            // stops a sibling directory whose name starts with the same text from matching. Any
            // exception yields false.
            target.path.startsWith(base.path + File.separator)
        }.getOrDefault(false)
    }

    private suspend fun removeUnusedAndOutdatedResources(outdatedResources: List<Pair<String, String>>) {
        outdatedResources
            .map { (remoteKey, _) ->
                scope.async {
                    // Every stored file whose name starts with the resource name (before the first dot) is removed
                    val resourceName = remoteKey.substringBefore(".")
                    val resourceFiles = storage.cachedFileNames?.filter { it.startsWith(resourceName) }
                    // When no file names are loaded, nothing is deleted for this key.
                    if (resourceFiles != null) {
                        // The first exception stops the remaining deletions for this key; other
                        // keys run in their own coroutines.
                        try {
                            for (fileName in resourceFiles) {
                                File(storage.getDirectory(), fileName).delete()
                            }
                        } catch (e: Exception) {
                            storage.errorReporter.reportError(
                                "[web_cache] InternalWebResourcesStorage",
                                "Error removing file-$remoteKey from internal storage",
                                e
                            )
                        }
                    }
                }
            }.awaitAll()
        storage.loadFileNames()
    }
}
