/*
 * Checks when WebResourcesProviderImpl answers a WebView request from the local cache. A request
 * is served only while the manifest provider marks the cache valid, the URL appears in the saved
 * manifest's resource list, and the stored file is non-empty. Otherwise interceptRequest returns
 * null and the request is left to the network. A served response carries a MIME type taken from
 * the file name, status 200 and an open access-control header. setUp stores two files and a saved
 * manifest listing both, without running any update.
 */
package app.webcache

import android.app.Application
import app.web_cache.internal.InternalWebResourcesStorage
import app.web_cache.internal.WebResourcesCacheRepository
import app.web_cache.internal.WebResourcesCacheUpdateInteractor
import app.web_cache.internal.WebResourcesManifestsProvider
import auth.delegate.ErrorReporter
import com.yandex.go.web_cache.models.Cache
import com.yandex.go.web_cache.models.GoPlatformWebResources
import com.yandex.go.web_cache.models.WebResourcesManifest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebResourcesProviderImplTest {

    private val reporter = object : ErrorReporter {
        override fun reportError(message: String, error: Throwable?) = Unit
        override fun reportError(tag: String, message: String, error: Throwable?) = Unit
        override fun logError(message: String, error: Throwable?) = Unit
        override fun reportEvent(eventName: String, attributes: Map<String, Any?>?) = Unit
    }

    private lateinit var manifests: WebResourcesManifestsProvider
    private lateinit var provider: WebResourcesProviderImpl

    @Before
    fun setUp() {
        val storage = InternalWebResourcesStorage(RuntimeEnvironment.getApplication(), reporter)
        manifests = WebResourcesManifestsProvider(storage)
        val updater = WebResourcesCacheUpdateInteractor(
            storage, manifests, WebResourcesCacheRepository("test-agent", reporter), reporter
        )
        // The manifest URL is never fetched here; only interceptRequest is called.
        provider = WebResourcesProviderImpl("http://localhost/manifest.json", manifests, updater, storage)

        storage.writeFile("main.css", "body{}".toByteArray())
        // A zero-length file that is listed in the manifest must still not be served.
        storage.writeFile("empty.js", ByteArray(0))
        manifests.savedManifest = WebResourcesManifest(
            goPlatformWebResources = GoPlatformWebResources(cache = Cache(resources = listOf("main.css", "empty.js")))
        )
    }

    @Test
    fun aMappedStoredFileIsServedWithItsMimeTypeAndOpenAccess() {
        manifests.isManifestValid = true

        // The !! fails with a NullPointerException if the provider declines to serve the request.
        val response = provider.interceptRequest("main.css", emptyMap())!!

        assertEquals("text/css", response.mimeType)
        assertEquals(200, response.statusCode)
        // The header name is lower-case, and "*" lets a page from any origin read the response.
        assertEquals("*", response.responseHeaders["access-control-allow-origin"])
        assertEquals("body{}", response.data.bufferedReader().readText())
    }

    @Test
    fun theNetworkServesWhenTheCacheIsOffTheUrlUnmappedOrTheFileEmpty() {
        manifests.isManifestValid = false
        assertNull(provider.interceptRequest("main.css", emptyMap()))

        manifests.isManifestValid = true
        // other.css is not in the saved manifest's resource list, so it is not served.
        assertNull(provider.interceptRequest("other.css", emptyMap()))
        // Listed and stored but empty, so the request still falls through.
        assertNull(provider.interceptRequest("empty.js", emptyMap()))
    }

    @Test
    fun aResourceOnlyTheSavedManifestListsIsServedOverTheBundledManifest() {
        // The assets manifest lists only old.css, yet main.css is served because the saved
        // manifest lists it.
        manifests.assetsManifest = WebResourcesManifest(
            goPlatformWebResources = GoPlatformWebResources(cache = Cache(resources = listOf("old.css")))
        )
        manifests.isManifestValid = true

        assertEquals("body{}", provider.interceptRequest("main.css", emptyMap())?.data?.bufferedReader()?.readText())
    }
}
