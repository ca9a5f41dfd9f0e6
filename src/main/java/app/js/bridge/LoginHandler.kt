/*
 * Routes a JS login call to loginCoroutine on the IO dispatcher within the api's coroutine scope.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// JS-вызов login: запускает loginCoroutine на Dispatchers.IO
class LoginHandler(val api: JsNativeApi) : JsHandler {
    val reference = api::login

    override fun invoke(callbackId: String, params: Array<String>) {
        // Params are not forwarded; only callbackId is.
        api.scope.launch(Dispatchers.IO) { api.loginCoroutine(callbackId) }
    }
}
