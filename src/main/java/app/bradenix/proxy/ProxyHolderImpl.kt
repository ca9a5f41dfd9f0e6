/*
 * Keeps the current platform URLs in memory, seeded from a serialized copy in private
 * SharedPreferences, or from initialUrls when none decodes. isBlocked both compares and replaces:
 * a differing set becomes current and is written synchronously. It returns true only when the set
 * changed and the write succeeded.
 */
package app.bradenix.proxy

import android.content.Context
import android.content.SharedPreferences
import app.bradenix.api.ProxyHolder
import app.bradenix.network.decodeFromString
import app.bradenix.network.encodeToString
import com.yandex.go.features.blockbypass.PlatformUrls
import java.util.concurrent.CancellationException

/**
 * Android-реализация ProxyHolder.
 * Хранит базовые URL в SharedPreferences.
 */
public class ProxyHolderImpl(
    context: Context,
    initialUrls: PlatformUrls,
) : ProxyHolder {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.yandex.go.features.blockbypass.ProxyHolderImpl", Context.MODE_PRIVATE)

    /**
     * A stored value that fails to decode falls back to initialUrls. Cancellation is rethrown
     * rather than swallowed.
     */
    private var urls: PlatformUrls =
        prefs
            .getString("com.yandex.go.features.blockbypass.BasePlatformUrls", "")
            .orEmpty()
            .let { serialized ->
                runCatching { decodeFromString<PlatformUrls>(serialized) }
                    .onFailure {
                        if (it is CancellationException) throw it
                    }.getOrNull()
            }
            ?: initialUrls

    override fun getUrls(): PlatformUrls = urls

    override fun isBlocked(platformUrls: PlatformUrls): Boolean {
        val isNewApiProxy = urls != platformUrls
        val isSaved =
            if (isNewApiProxy) {
                // Memory is updated before the write. If commit fails, getUrls still returns the
                // new set while isBlocked reports false.
                urls = platformUrls
                val serialized = encodeToString(platformUrls)
                prefs.edit().putString("com.yandex.go.features.blockbypass.BasePlatformUrls", serialized).commit()
            } else {
                false
            }
        return isNewApiProxy && isSaved
    }
}
