/*
 * Launches updateSessionCoroutine for callbackId in the API scope on the IO dispatcher, ignoring
 * args; invoke returns immediately.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

internal class UpdateSessionHandler(private val api: JsNativeApi) : JsHandler {
  override fun invoke(callbackId: String, args: Array<String>) {
    api.scope.launch(kotlinx.coroutines.Dispatchers.IO) {
      api.updateSessionCoroutine(callbackId)
    }
  }
}
