/*
 * Handles the rating request by running the authenticator against the current activity inside the
 * api scope, then replying with a null result.
 */
package app.js.bridge

import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer

internal class InAppReviewBridge(private val api: JsNativeApi) : JsHandler {
    override fun invoke(callbackId: String, args: Array<String>) {
        api.scope.launch {
            api.authenticator.authenticate(api.activity)
            // The reply follows authenticate, so if authenticate throws, no result is sent.
            api.sendResult(
                moduleName = "goplatform.app.requestUserRating",
                callbackId = callbackId,
                result = null,
                serializer<String>(),
                cleanOnComplete = false
            )
        }
    }
}
