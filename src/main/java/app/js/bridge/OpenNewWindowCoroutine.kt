package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.serializer

// JS → goplatform.app.openLinkInNewWindow: открыть первую ссылку из параметров в новом окне
suspend fun JsNativeApi.openNewWindowCoroutine(params: Array<out String>, callbackId: String) {
    params.firstOrNull()?.let { url ->
        appState.provider().openUrl(url)
    }
    sendResult("goplatform.app.openLinkInNewWindow", callbackId, null, serializer<String>(), false)
}
