/*
 * Persists the selected proxy response as JSON in private shared preferences and falls back to a
 * bundled raw resource when no cache exists. The bundled list is parsed at most once per
 * successful parse and then kept in memory. Host and URL-group lookups merge cached and bundled
 * data and drop duplicates.
 */
package app.bradenix.proxy

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import app.bradenix.network.decodeFromString
import app.bradenix.network.encodeToString
import auth.delegate.ErrorReporter
import com.eldador.R
import com.yandex.go.bradenix.models.Host
import com.yandex.go.bradenix.models.ProxyResponse
import com.yandex.go.bradenix.models.UrlGroup
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

class ProxyDataStore(
    context: Context,
    private val metrica: ErrorReporter,
) {

    /**
     * Lazy, so the preferences file is opened on first use. The controller also reads and writes
     * the push host list through it.
     */
    val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("com.yandex.go.features.blockbypass.PREFERENCES", Context.MODE_PRIVATE)
    }
    private val resources: Resources by lazy { context.resources }
    /**
     * In-memory copy of the bundled list. It stays null until loadBundledProxyList has to parse
     * the resource, and it stays null if that parse fails.
     */
    private var proxyResponse: ProxyResponse? = null

    /**
     * Returns null when nothing is stored or when the stored JSON fails to decode. Decode errors
     * are reported, not thrown.
     */
    fun readCache(): ProxyResponse? {
        return preferences.getString("com.yandex.go.features.blockbypass.PROXY_CACHE", null)
            ?.let { cache ->
                runCatching { decodeFromString<ProxyResponse>(cache) }
                    .onFailure { if (it is CancellationException) throw it }
                    .onFailure { metrica.reportError(TAG, "Failed to deserialize proxy cache", it) }
                    .getOrNull()
            }
    }

    fun saveCache(response: ProxyResponse) {
        // apply writes to disk asynchronously, but the in-memory preferences see the new value at
        // once, so a following readCache returns it.
        preferences.edit().putString("com.yandex.go.features.blockbypass.PROXY_CACHE", encodeToString(response)).apply()
    }

    fun loadBundledProxyList(): ProxyResponse? {
        // Lookup order is the cache, then the in-memory bundled copy, then a one-time parse of the
        // raw resource.
        return readCache()
            ?: proxyResponse
            ?: run {
                val inputStream = resources.openRawResource(R.raw.proxy_list)
                runCatching {
                    proxyResponse =
                        decodeFromString<ProxyResponse>(inputStream.readBytes().toString(Charsets.UTF_8))
                }.onFailure {
                    metrica.reportError(TAG, "Json parse failed", it)
                }

                // The stream is closed in a separate step, so a parse failure still closes it.
                runCatching { inputStream.close() }
                        .onFailure { metrica.reportError(TAG, "Failed to close stream", it) }

                proxyResponse
            }
    }

    fun getHosts(): List<Host> =
        buildList {
            readCache()?.let { addAll(it.sources) }
            // Bundled hosts appear here only after loadBundledProxyList has parsed the resource.
            // distinct removes exact duplicates.
            proxyResponse?.let { addAll(it.sources) }
        }.distinct()

    fun getUrlGroups(): List<UrlGroup> =
        buildList {
            readCache()?.let { addAll(it.urlGroups) }
            // With a cache present this returns the cache again; duplicate groups are collapsed by
            // id.
            loadBundledProxyList()?.let {
                addAll(it.urlGroups)
            }
        }.distinctBy { it.id }

    private companion object {
        const val TAG = "ProxyDataStore"
    }
}
