/*
 * Runs request.verify with the raw args and answers callbackId: success sends a null result, so
 * the verified value is dropped, and failure rejects with the error's payload.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

public suspend fun JsNativeApi.verifyCardCoroutine(args: Array<out String>, callbackId: String) {
  val verificationResult = request.verify(args)

  verificationResult
    .onSuccess {
      sendResult(
        "goplatform.private.payments.verify",
        callbackId,
        null,
        Json.serializersModule.serializer<String>(),
        cleanOnComplete = false,
      )
    }

  // A failed Result skips onSuccess above.
  verificationResult.exceptionOrNull()?.let {
    rejectWithPayload("goplatform.private.payments.verify", callbackId, it.errorPayload())
  }
}
