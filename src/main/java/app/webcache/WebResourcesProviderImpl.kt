/*
 * Answers web view resource requests from files kept in app-private storage. init runs on an IO
 * coroutine: it parses the stored and bundled manifests, seeds storage from bundled assets when no
 * cached files are found, then asks the update interactor to refresh from the app manifest URL.
 * interceptRequest maps a requested URL to a stored file through the served manifest and streams
 * it back, with the MIME type taken from the URL's extension; any miss yields null.
 */
package app.webcache

import android.net.Uri
import android.webkit.WebResourceResponse
import app.webcache.manifest.ManifestReverseMap
import app.webview.resource.ResourceResponder
import app.web_cache.internal.InternalWebResourcesStorage
import app.web_cache.internal.WebResourcesCacheUpdateInteractor
import app.web_cache.internal.WebResourcesManifestsProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.buffer
import okio.source

internal class WebResourcesProviderImpl(
    private val appManifestUrl: String,
    private val webResourcesManifestsProvider: WebResourcesManifestsProvider,
    private val webResourcesCacheUpdateInteractor: WebResourcesCacheUpdateInteractor,
    private val internalWebResourcesStorage: InternalWebResourcesStorage
) : ResourceResponder {

    private companion object {
        const val RESOURCE_MODULE_TAG = "[web_cache]"
        const val OK_STATUS_CODE = 200
        const val OK_STATUS_STRING = "OK"
        const val ACCESS_CONTROL_HEADER = "access-control-allow-origin"
        const val ACCESS_CONTROL_ALL_HEADER = "*"
        const val MAIN_MANIFEST_FILE_NAME = "manifest.json"
        const val WEBCACHE_RESOURCE_FOLDER = "resources"
        const val CSS_MIME_TYPE = "text/css"
        const val JS_MIME_TYPE = "application/x-javascript"
        const val FONTS_MIME_TYPE = "application/x-font-opentype"
        const val IMAGES_MIME_TYPE = "image/*"
        const val SVG_MIME_TYPE = "image/svg+xml"
        const val HTML_MIME_TYPE = "text/html"
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later init calls, and
     * Dispatchers.IO carries the file and asset reads.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Keys include the leading dot and match case-sensitively, so ".PNG" finds nothing and falls
     * back to HTML.
     */
    private val mimeTypes = mapOf(
        ".css" to CSS_MIME_TYPE,
        ".js" to JS_MIME_TYPE,
        ".woff" to FONTS_MIME_TYPE,
        ".ttf" to FONTS_MIME_TYPE,
        ".eot" to FONTS_MIME_TYPE,
        ".otf" to FONTS_MIME_TYPE,
        ".woff2" to FONTS_MIME_TYPE,
        ".jpg" to IMAGES_MIME_TYPE,
        ".gif" to IMAGES_MIME_TYPE,
        ".png" to IMAGES_MIME_TYPE,
        ".jpeg" to IMAGES_MIME_TYPE,
        ".webp" to IMAGES_MIME_TYPE,
        ".bmp" to IMAGES_MIME_TYPE,
        ".svg" to SVG_MIME_TYPE
    )

    /**
     * Each call launches a new coroutine, so repeated calls repeat the whole sequence.
     */
    fun init() {
        scope.launch {
            webResourcesManifestsProvider.cachedManifest = webResourcesManifestsProvider.parseManifest(
                readManifestFromInternalStorage(webResourcesManifestsProvider.internalStorage)
            )
            webResourcesManifestsProvider.assetsManifest = webResourcesManifestsProvider.parseManifest(
                readManifestFromAssets(webResourcesManifestsProvider.internalStorage)
            )
            // File names are loaded first so the emptiness check below sees what storage already
            // holds.
            internalWebResourcesStorage.loadFileNames()
            if (internalWebResourcesStorage.cachedFileNames.isNullOrEmpty()) {
                // Storage is seeded only when no file names are found, null or empty, and then
                // reloaded so cachedFileNames lists the copied files.
                copyAssetsToInternalStorage(internalWebResourcesStorage)
                internalWebResourcesStorage.loadFileNames()
            }

            // Runs last, after storage has been seeded.
            webResourcesCacheUpdateInteractor.update(
                baseUrl = appManifestUrl
            )
        }
    }

    /**
     * The responder's release is where the app hands the cache over to the page: it starts [init].
     */
    override fun release() = init()

    override fun interceptRequest(url: String, headers: Map<String, String>): WebResourceResponse? {
        // While the manifests provider reports itself invalid, every request is left unanswered.
        if (webResourcesManifestsProvider.isValid.not()) return null
        // The URL-to-file-name lookup is rebuilt from the served manifest on each request. A
        // missing manifest, unknown URL or unopenable file all return null.
        val stream = webResourcesManifestsProvider.servedManifest?.let { ManifestReverseMap(it)() }?.get(url)
            ?.let { fileName -> openFileStream(fileName) }
            ?: return null
        // An empty file or a failed size check is treated as a cache miss, and the stream is
        // closed before returning.
        val hasData = try {
            stream.available() > 0
        } catch (exception: IOException) {
            false
        }
        if (!hasData) {
            runCatching { stream.close() }
            return null
        }
        return WebResourceResponse(
            mimeTypes[Uri.parse(url).path?.substringAfterLast(".", "")?.takeIf { it.isNotEmpty() }?.let { ".$it" }] ?: HTML_MIME_TYPE,
            Charset.defaultCharset().name(),
            OK_STATUS_CODE,
            OK_STATUS_STRING,
            mapOf(ACCESS_CONTROL_HEADER to ACCESS_CONTROL_ALL_HEADER),
            stream
        )
    }

    /**
     * A missing file is an expected miss and is not reported; any other failure is reported before
     * returning null.
     */
    private fun openFileStream(fileName: String): InputStream? =
        try {
            FileInputStream(File(internalWebResourcesStorage.storageDir(), fileName))
        } catch (exception: FileNotFoundException) {
            null
        } catch (exception: Exception) {
            internalWebResourcesStorage.reporter.reportError(
                message = "$RESOURCE_MODULE_TAG InternalWebResourcesStorage",
                errorMessage = "Error getting resource-$fileName input stream from internal storage",
                throwable = exception
            )
            null
        }

    /**
     * An absent manifest file yields null without a report; a read error is reported and also
     * yields null.
     */
    private fun readManifestFromInternalStorage(internalStorage: InternalWebResourcesStorage): String? =
        try {
            val file = File(internalStorage.storageDir(), MAIN_MANIFEST_FILE_NAME)
            if (file.exists()) {
                file.source().buffer().use { it.readString(Charset.defaultCharset()) }
            } else {
                null
            }
        } catch (exception: Exception) {
            internalStorage.reporter.reportError(
                message = "$RESOURCE_MODULE_TAG InternalWebResourcesStorage",
                errorMessage = "Error reading manifest from internal storage",
                throwable = exception
            )
            null
        }

    /**
     * Reads manifest.json from the asset root; any failure is reported and yields null.
     */
    private fun readManifestFromAssets(internalStorage: InternalWebResourcesStorage): String? =
        try {
            internalStorage.applicationContext.assets.open(MAIN_MANIFEST_FILE_NAME).bufferedReader().use { reader ->
                reader.readText()
            }
        } catch (exception: Exception) {
            internalStorage.reporter.reportError(
                message = "$RESOURCE_MODULE_TAG InternalWebResourcesStorage",
                errorMessage = "Error reading manifest from assets",
                throwable = exception
            )
            null
        }

    private fun copyAssetsToInternalStorage(internalStorage: InternalWebResourcesStorage) {
        // One exception stops the rest of the copy and is reported once, leaving whatever was
        // already written.
        try {
            val manager = internalStorage.applicationContext.assets
            // Each entry of the resources asset folder is written under its plain name, so copied
            // files sit flat beside the manifest in storage.
            manager.list(WEBCACHE_RESOURCE_FOLDER)?.forEach { item ->
                manager.open("$WEBCACHE_RESOURCE_FOLDER/$item").use { input ->
                    internalStorage.writeFile(item, input.readBytes())
                }
            }
            // The main manifest is copied only when the asset root can be listed
            if (manager.list("") != null) {
                manager.open(MAIN_MANIFEST_FILE_NAME).use { input ->
                    internalStorage.writeFile(MAIN_MANIFEST_FILE_NAME, input.readBytes())
                }
            }
        } catch (exception: Exception) {
            internalStorage.reporter.reportError(
                message = "$RESOURCE_MODULE_TAG InternalWebResourcesStorage",
                errorMessage = "Error moving files from assets to internal storage",
                throwable = exception
            )
        }
    }

}
