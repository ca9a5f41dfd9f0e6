/*
 * Handles a JS call by launching forceUpdateCoroutine with the callback id in the api scope; the
 * arguments are ignored.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

internal class ForceUpdateBridge(private val api: JsNativeApi) : JsHandler {
    override fun invoke(callbackId: String, args: Array<String>) {
        api.scope.launch {
            forceUpdateCoroutine(api, callbackId)
        }
    }
}
