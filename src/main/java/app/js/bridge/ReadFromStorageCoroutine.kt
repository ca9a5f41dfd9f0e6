/*
 * Reads a string from shared preferences by the key in params[0] and returns it to JS.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

// JS → goplatform.private.storage.read: прочитать значение из хранилища по ключу params[0]
suspend fun JsNativeApi.read(params: Array<out String>, callbackId: String) {
    // Empty params or an absent key both give null.
    val value = if (params.isEmpty()) null else storageHolder.commonStorageRepository.storage.sharedPreferences.getString(params[0], null)
    sendResult("goplatform.private.storage.read", callbackId, value, serializer<String>(), false)
}
