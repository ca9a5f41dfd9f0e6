/*
 * Launches jsGetAdCampaignIdCoroutine in the API scope for callbackId, ignoring args; invoke
 * returns without waiting.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

public class AdCampaignIdHandler(private val api: JsNativeApi): JsHandler {

  override fun invoke(callbackId: String, args: Array<String>) {
    api.scope.launch {
      api.jsGetAdCampaignIdCoroutine(callbackId)
    }
  }
}
