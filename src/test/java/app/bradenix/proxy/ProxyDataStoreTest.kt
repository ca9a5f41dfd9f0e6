/*
 * Checks ProxyDataStore, which keeps a ProxyResponse cache in SharedPreferences. A saved cache is
 * returned in place of the bundled proxy list, and url groups and hosts are deduplicated. A cache
 * string that cannot be read gives null, and loading then falls back to the bundled list.
 */
package app.bradenix.proxy

import android.app.Application
import android.content.Context
import auth.delegate.ErrorReporter
import com.yandex.go.bradenix.models.Host
import com.yandex.go.bradenix.models.ProxyResponse
import com.yandex.go.bradenix.models.UrlGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProxyDataStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The ErrorReporter does nothing, so anything the store reports cannot affect the assertions.
     */
    private val store = ProxyDataStore(context, object : ErrorReporter {
        override fun reportError(message: String, error: Throwable?) = Unit
        override fun reportError(tag: String, message: String, error: Throwable?) = Unit
        override fun logError(message: String, error: Throwable?) = Unit
        override fun reportEvent(eventName: String, attributes: Map<String, Any?>?) = Unit
    })

    @Test
    fun savedCacheWinsOverTheBundledListAndGroupsAreDistinctById() {
        val host = Host("a.example", "https://a.example", listOf("10.0.0.1"))
        // The cache holds the same host twice and two groups with the id "one", and only the first
        // of those carries the host.
        val cached = ProxyResponse(
            listOf(host, host),
            listOf(UrlGroup("one", host), UrlGroup("one"), UrlGroup("two")),
            "2030-01-01",
            "r1"
        )
        store.saveCache(cached)

        assertEquals(cached, store.loadBundledProxyList())
        // Groups [one(host), one, two] become [one(host), two], so the first group with an id is
        // the one kept. Hosts [host, host] become [host].
        assertEquals(listOf(UrlGroup("one", host), UrlGroup("two")), store.getUrlGroups())
        assertEquals(listOf(host), store.getHosts())
    }

    @Test
    fun unreadableCacheFallsBackToTheBundledList() {
        // This writes text that cannot be parsed under the key the store reads its cache from.
        store.preferences.edit().putString("com.yandex.go.features.blockbypass.PROXY_CACHE", "{broken").apply()

        assertNull(store.readCache())
        // In this test setup the bundled list has no url groups.
        assertEquals(emptyList<UrlGroup>(), store.loadBundledProxyList()!!.urlGroups)
    }
}
