/*
 * Launches openNewWindowCoroutine in the API scope with args and callbackId; invoke returns
 * without waiting.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

internal class OpenWebLinkHandler(private val api: JsNativeApi) : JsHandler {
  override fun invoke(callbackId: String, args: Array<String>) {
    api.scope.launch {
      api.openNewWindowCoroutine(args, callbackId)
    }
  }
}
