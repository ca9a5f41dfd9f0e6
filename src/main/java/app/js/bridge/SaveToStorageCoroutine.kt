package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

class SaveToStorageCoroutine(
    private val api: JsNativeApi,
    private val params: Array<String>,
    private val callbackId: String
) {
    suspend operator fun invoke() {
        val storageHolder = api.storageHolder
        // Empty params change nothing in storage.
        if (params.isNotEmpty()) {
            val key = params[0]
            val value = if (params.size > 1) params[1] else null
            // A missing value removes the key instead of storing it.
            with(storageHolder.repository.storage) {
                if (value == null) {
                    edit().remove(key).apply()
                } else {
                    putString(key, value)
                }
            }
        }
        // Always reached, even when params were empty and nothing was stored.
        api.callNative("goplatform.private.storage.save", callbackId, null, serializer<String>(), false)
    }
}
