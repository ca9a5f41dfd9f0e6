/*
 * Answers a JS push-token request on the IO dispatcher by refreshing the session, then reading it
 * and sending its token to the callback. The token is null when the session is not authorized.
 */
package app.js.bridge

import auth.model.Session
import com.yandex.go.platform.js_api.JsNativeApi
import com.yandex.go.platform.js_api.models.JsPushToken
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer

internal class GetPushTokenBridge(private val api: JsNativeApi) : JsHandler {
    override fun invoke(callbackId: String, args: Array<String>) {
        api.scope.launch(kotlinx.coroutines.Dispatchers.IO) {
            // The refresh is called before getSession so that the read comes after it.
            api.sessionProvider.refreshSession()

            // Only an authorized session carries a token; anything else reports null
            val session = api.sessionProvider.getSession() as? Session.Authorized

            // cleanOnComplete is true here, while the UUID and rating replies pass false.
            api.sendResult(
                "goplatform.private.push.getPushToken",
                callbackId,
                JsPushToken(session?.token, null),
                serializer<JsPushToken>(),
                cleanOnComplete = true
            )
        }
    }
}
