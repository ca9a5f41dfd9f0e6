/*
 * Routes a JS getAuthToken call to getAuthTokenCoroutine, run off the calling thread on the IO
 * dispatcher in the api's scope.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// JS-вызов getAuthToken: запускает getAuthTokenCoroutine на Dispatchers.IO
class GetAuthTokenHandler(val api: JsNativeApi) : JsHandler {
    val reference = api::getAuthToken

    override fun invoke(callbackId: String, params: Array<String>) {
        // Only callbackId is forwarded; params are dropped.
        api.scope.launch(Dispatchers.IO) { api.getAuthTokenCoroutine(callbackId) }
    }
}
