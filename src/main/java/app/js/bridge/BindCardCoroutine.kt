package app.js.bridge

import android.view.WindowManager.LayoutParams.FLAG_SECURE
import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.go.platform.js_api.models.JsBindingResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

public suspend fun JsNativeApi.bindCardCoroutine(args: Array<out String>, callbackId: String) {
  // Keep card data out of screenshots while binding is in progress
  activityHolder.activity.window.addFlags(FLAG_SECURE)
  try {

  // FLAG_SECURE stays set for as long as bind is suspended.
  val bindingResult: kotlin.Result<JsBindingResponse> = request.bind(args)

  bindingResult
    .onSuccess {
      sendResult(
        "goplatform.private.payments.bind",
        callbackId,
        it,
        Json.serializersModule.serializer<JsBindingResponse>(),
        cleanOnComplete = false,
      )
    }

  bindingResult.exceptionOrNull()?.let {
    // Only the message reaches JS, and a null message becomes an empty string.
    sendError("goplatform.private.payments.bind", callbackId, it.message.orEmpty())
  }

  } finally {
  // This runs on every exit, including a throw above.
  activityHolder.activity.window.clearFlags(FLAG_SECURE)
  }
}
