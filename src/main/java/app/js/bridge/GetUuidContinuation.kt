/*
 * Sends the credentials token to the JS callback as the getUUID result, with cleanOnComplete
 * false.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

suspend fun getUuidContinuation(api: JsNativeApi, callbackId: String) {
    // The UUID reported to JS is this credentials token.
    val uuid = api.credentials.getToken()

    api.sendResult(
        moduleName = "goplatform.private.user.getUUID",
        callbackId = callbackId,
        result = uuid,
        returnType = serializer<String>(),
        cleanOnComplete = false
    )
}
