/*
 * Runs request.unbind with the raw args and answers callbackId: success sends the Unit result, and
 * failure rejects with the error's payload.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

public suspend fun JsNativeApi.unbindCardCoroutine(args: Array<out String>, callbackId: String) {
  val unbindingResult = request.unbind(args)

  unbindingResult
    .onSuccess {
      sendResult(
        "goplatform.private.payments.unbind",
        callbackId,
        it,
        Json.serializersModule.serializer<Unit>(),
        cleanOnComplete = false,
      )
    }

  // Only one of these two branches runs for a given Result.
  unbindingResult.exceptionOrNull()?.let {
    rejectWithPayload("goplatform.private.payments.unbind", callbackId, it.errorPayload())
  }
}
