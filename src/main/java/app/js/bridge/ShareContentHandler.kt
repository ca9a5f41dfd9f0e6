package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

// JS → goplatform.app.shareContent: при пустых параметрах возвращает ошибку,
// иначе запускает shareContentCoroutine в scope JsNativeApi.
class ShareContentHandler(val api: JsNativeApi) : JsHandler {
    val reference = api::shareContent

    override fun invoke(callbackId: String, params: Array<String>) {
        if (params.isEmpty()) {
            api.sendError("goplatform.app.shareContent", callbackId, "Share content params is empty")
            return
        }
        api.scope.launch { api.shareContentCoroutine(params, callbackId) }
    }
}
