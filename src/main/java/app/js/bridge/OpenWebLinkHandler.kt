package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

internal class OpenWebLinkHandler(private val api: JsNativeApi) : JsHandler {
  override fun invoke(callbackId: String, args: Array<out String>) {
    // Returns at once, and args are forwarded unchanged to the coroutine.
    api.scope.launch {
      app.js.bridge.OpenNewWindowCoroutine(args, callbackId)
    }
  }
}
