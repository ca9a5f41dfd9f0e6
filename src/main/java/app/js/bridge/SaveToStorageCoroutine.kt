/*
 * Saves or removes one string in common storage for a JS save call, then sends the result back
 * under callbackId.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

class SaveToStorageCoroutine(
    private val api: JsNativeApi,
    private val params: Array<String>,
    private val callbackId: String
) {
    /**
     * params[0] is the key and params[1] the value. For example, ["a","b"] stores b under a, ["a"]
     * removes a, and any extra entries are ignored.
     */
    suspend operator fun invoke() {
        val storageHolder = api.storageHolder
        if (params.isNotEmpty()) {
            val key = params[0]
            val value = if (params.size > 1) params[1] else null
            // A missing value removes the key instead of storing it.
            with(storageHolder.commonStorageRepository.storage) {
                if (value == null) {
                    getEditor().remove(key).apply()
                } else {
                    putString2(key, value)
                }
            }
        }
        // This runs even when params is empty and nothing was written.
        api.sendResult("goplatform.private.storage.save", callbackId, null, serializer<String>(), false)
    }
}
