/*
 * Builds the bridge namespace for a JsNativeApi by registering one handler per dotted function
 * name; JsBridgeAttachment renders that namespace into the page and resolves incoming calls
 * against it, so each name here is both a path the page sees and a lookup key.
 */
package app.js.bridge

import app.registerFunction
import com.yandex.go.platform.js_api.JsNativeApi
import kotlinx.coroutines.launch

/**
 * The page API of the platform screen: each function of [JsNativeApi] under the name its answer
 * is sent back with; the page's ready signal, which has no answer, under its function's name (like
 * dropOtherWindows). Calls of other names reach the fallback and are dropped.
 */
fun JsNativeApi.createJsApi(): BridgeNamespace {
    // The receiver under a plain name, handed to each handler built around it.
    val api = this
    return BridgeNamespace().also { namespace ->
        fun register(name: String, handler: JsHandler) = registerFunction(namespace, name, handler)

        // A name must match exactly the dotted path the page's script sends back; renaming one
        // changes the API the page calls, and calls under the old name go to the fallback.
        register("goplatform.app.close", ClosePageHandler(api))
        register("goplatform.app.openLinkInBrowser", OpenLinkInBrowserHandler(api))
        register("goplatform.app.openLinkInNewWindow", OpenWebLinkHandler(api))
        register("goplatform.app.shareContent", ShareContentHandler(api))
        register("goplatform.app.reportGoalReached", ReportEventHandler(api))
        register("goplatform.app.requestUserRating", InAppReviewBridge(api))
        register("goplatform.app.dropOtherWindows", DropOtherWindowsCallbackHandler(api))
        register("goplatform.app.webViewReady", WebViewReadyCallbackHandler(api))
        register("goplatform.app.getAdCampaignId", AdCampaignIdHandler(api))
        register("goplatform.app.forceUpdate", ForceUpdateBridge(api))
        register("goplatform.app.openSettingsMenu", OpenSettingsMenuBridge(api))
        register("goplatform.private.portalAuth.login", LoginHandler(api))
        register("goplatform.private.portalAuth.logout", LogoutHandler(api))
        register("goplatform.private.portalAuth.getAuthToken", GetAuthTokenHandler(api))
        register("goplatform.private.portalAuth.getUserInfo", GetUserInfoHandler(api))
        register("goplatform.private.portalAuth.bindPhone", BindPhoneHandler(api))
        register("goplatform.private.user.getDeviceId", GetDeviceIdHandler(api))
        register("goplatform.private.user.getUUID", GetUuidHandler(api))
        register("goplatform.private.user.updateSession", UpdateSessionHandler(api))
        register("goplatform.private.push.getPushToken", GetPushTokenBridge(api))
        register("goplatform.private.payments.bind", BindCardHandler(api))
        // Unlike the handler classes above, the last four entries are lambdas that start a
        // coroutine in scope and return at once, so the main-thread call never waits for the
        // result; the answer is matched to the call by id.
        register("goplatform.private.payments.unbind", JsHandler { id, args -> scope.launch { unbindCardCoroutine(args, id) } })
        register("goplatform.private.payments.verify", JsHandler { id, args -> scope.launch { verifyCardCoroutine(args, id) } })
        register("goplatform.private.storage.read", JsHandler { id, args -> scope.launch { read(args, id) } })
        // A new save object is built for each call from the receiver, args and id, and is then
        // invoked.
        register("goplatform.private.storage.save", JsHandler { id, args -> scope.launch { SaveToStorageCoroutine(api, args, id)() } })
    }
}
