/*
 * Turns a JS closePage call into a main-thread coroutine in the api's scope.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// JS-вызов closePage: запускает закрытие страницы на главном потоке
class ClosePageHandler(val api: JsNativeApi) : JsHandler {
    val reference = api::closePage

    override fun invoke(callbackId: String, params: Array<String>) {
        // Returns at once; callbackId and params are not passed on.
        api.scope.launch(Dispatchers.Main) { api.coroutineRequest() }
    }
}
