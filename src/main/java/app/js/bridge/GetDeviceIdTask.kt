package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.serializer

/**
 * Reads the device id and hands it back to JS as the result of
 * `goplatform.private.user.getDeviceId`.
 */
internal fun getDeviceIdTask(
    api: JsNativeApi,
    payload: String,
): suspend CoroutineScope.() -> Unit = {
    api.sendResult(
        "goplatform.private.user.getDeviceId",
        payload,
        api.credentials.getRefreshToken(),
        serializer<String>(),
        false,
    )
}
