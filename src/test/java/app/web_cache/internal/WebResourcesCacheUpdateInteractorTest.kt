/*
 * Runs WebResourcesCacheUpdateInteractor against a loopback HTTP server that serves a manifest and
 * one script. An update fetches the manifest URL. An enabled manifest with a new version marks the
 * cache valid, and its listed resources are downloaded into the cache directory under their file
 * names with the manifest written beside them. The version becomes active once background storing
 * finishes. An error status, or a manifest without the enabled config, marks the cache invalid.
 * Storage, manifest provider and updater are rebuilt in setUp, where the server is also started;
 * it is stopped after each test.
 */
package app.web_cache.internal

import android.app.Application
import auth.delegate.ErrorReporter
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebResourcesCacheUpdateInteractorTest {

    /**
     * Discards every report, so failures show only through the asserted state.
     */
    private val reporter = object : ErrorReporter {
        override fun reportError(message: String, error: Throwable?) = Unit
        override fun reportError(tag: String, message: String, error: Throwable?) = Unit
        override fun logError(message: String, error: Throwable?) = Unit
        override fun reportEvent(eventName: String, attributes: Map<String, Any?>?) = Unit
    }

    /** What the local manifest host answers: a status and a body. */
    private var manifestAnswer = 200 to ""

    /**
     * Port 0 lets the system choose a free port, which is read back through the server's address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/manifest.json") { exchange ->
            val (status, body) = manifestAnswer
            val bytes = body.toByteArray()
            // HttpServer treats -1 as "no body" and 0 as a chunked body, so an empty answer must
            // send -1.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        createContext("/static/a.js") { exchange ->
            val bytes = "console.log(1)".toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    /**
     * A getter, so each read uses the port the server actually bound.
     */
    private val base get() = "http://127.0.0.1:${server.address.port}"

    private lateinit var storage: InternalWebResourcesStorage
    private lateinit var manifests: WebResourcesManifestsProvider
    private lateinit var updater: WebResourcesCacheUpdateInteractor

    @Before
    fun setUp() {
        // JUnit builds a new test instance, and so a new server, for every test; each server is
        // started once here.
        server.start()
        storage = InternalWebResourcesStorage(RuntimeEnvironment.getApplication(), reporter)
        manifests = WebResourcesManifestsProvider(storage)
        updater = WebResourcesCacheUpdateInteractor(
            storage, manifests, WebResourcesCacheRepository("test-agent", reporter), reporter
        )
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun anEnabledNewManifestIsAppliedWithItsResourcesStored() {
        // Resource URLs are absolute and point at the same local server, which serves
        // /static/a.js.
        manifestAnswer = 200 to """{"version":"2","goplatform":{"config":{"isEnabled":true},"cache":{"resources":["$base/static/a.js"]}}}"""

        runBlocking { updater.update("$base/manifest.json") }

        assertTrue(manifests.isManifestValid)
        // Storing runs in the background after update returns, so asserting at once could still
        // see the previous active manifest.
        awaitActiveVersion("2")
        assertEquals("2", manifests.activeManifest?.version)
        assertEquals("console.log(1)", File(storage.getCacheDirectory(), "a.js").readText())
        assertTrue(File(storage.getCacheDirectory(), "manifest.json").exists())
    }

    @Test
    fun aFailedOrDisabledManifestTurnsTheCacheOff() {
        // Set to true first, so the assertion shows that the update turned the cache off rather
        // than it never being on.
        manifests.isManifestValid = true
        manifestAnswer = 500 to ""
        runBlocking { updater.update("$base/manifest.json") }
        assertFalse(manifests.isManifestValid)

        manifests.isManifestValid = true
        // The manifest parses, but with no goplatform config it lacks isEnabled, which also turns
        // the cache off.
        manifestAnswer = 200 to """{"version":"3"}"""
        runBlocking { updater.update("$base/manifest.json") }
        assertFalse(manifests.isManifestValid)
    }

    @Test
    fun aResourceKeepingItsNameUnderANewPathIsFetchedAgain() {
        // Pre-stores an old a.js and reloads the file names so storage knows it exists. The saved
        // manifest lists it under /old/, so the new URL /static/a.js must be downloaded again
        // despite the matching name.
        storage.writeFile("a.js", "old".toByteArray())
        storage.loadFileNames()
        manifests.savedManifest = manifests.parseManifest("""{"goplatform":{"cache":{"resources":["$base/old/a.js"]}}}""")
        manifestAnswer = 200 to """{"version":"2","goplatform":{"config":{"isEnabled":true},"cache":{"resources":["$base/static/a.js"]}}}"""

        runBlocking { updater.update("$base/manifest.json") }

        awaitActiveVersion("2")
        assertEquals("console.log(1)", File(storage.getCacheDirectory(), "a.js").readText())
    }

    /** Waits up to 10 s for the update, which stores its resources in the background, to make [version] active. */
    private fun awaitActiveVersion(version: String) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms and returns silently at the deadline, leaving the following assertion
        // to fail.
        while (manifests.activeManifest?.version != version && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }
}
