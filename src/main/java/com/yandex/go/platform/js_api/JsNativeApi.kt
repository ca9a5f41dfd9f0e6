/*
 * Implements the native end of the page's JS API. Each entry point takes a callbackId and string
 * params from the page. Most launch a coroutine on the given scope, call an account, app-state or
 * campaign delegate, and answer through sendResult or sendError. Those both funnel into deliver,
 * which builds one call to the page's global callback and runs it on the web view's thread. A few
 * methods answer on the caller's thread, and some send no answer.
 */
package com.yandex.go.platform.js_api

import android.app.Activity
import android.webkit.WebView
import app.base.PlatformActivityHolder
import app.js.bridge.AnalyticsModule
import app.js.bridge.AppStateModule
import app.js.bridge.CommonStorageHolder
import app.js.bridge.getDeviceIdTask
import app.js.bridge.JsAppLifecycle
import app.js.bridge.PaymentsModule
import app.js.bridge.PermissionsService
import app.js.bridge.logoutCoroutine
import app.js.bridge.shareContentCoroutine
import app.metrica.launch.JsEventReporter
import app.platform.jsapi.activity.ActivityLauncher
import app.platform.prefs.ActivityHolder
import app.raldelin.theme.SplashThemeSource
import auth.delegate.AccountDelegate
import auth.delegate.ActivityAuthenticator
import auth.delegate.CampaignIdStore
import auth.delegate.Credentials
import auth.delegate.ErrorReporter
import auth.delegate.SessionProvider
import auth.model.AuthState
import auth.model.PhoneData
import c.b.d.r.config.ServerConfig
import c.b.d.r.config.ThemeColors
import com.yandex.go.platform.js_api.models.JsAuthToken
import com.yandex.go.platform.js_api.models.JsBindPhoneOptions
import com.yandex.go.platform.js_api.models.JsUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

/**
 * Native side of the page's JS API. Every call ends by handing a result or an error back to the
 * page through [sendResult] / [sendError] under the callbackId the page gave.
 */
class JsNativeApi(
    val activity: Activity,
    val scope: CoroutineScope,
    val activityLauncher: ActivityLauncher,
    val permissions: PermissionsService,
    val accountDelegate: AccountDelegate,
    val request: PaymentsModule,
    val storageHolder: CommonStorageHolder,
    val appState: AppStateModule,
    val analyticsModule: AnalyticsModule,
    val lifecycle: JsAppLifecycle,
    val webView: WebView,
    val credentials: Credentials,
    val eventReporter: JsEventReporter,
    val themeColors: ThemeColors,
    val serverConfig: ServerConfig,
    val sessionProvider: SessionProvider,
    val reporter: ErrorReporter,
    val authenticator: ActivityAuthenticator,
    val authState: AuthState,
    val platformActivityHolder: PlatformActivityHolder,
    val campaignIdStore: CampaignIdStore,
    val splashThemeSource: SplashThemeSource?,
    val activityHolder: ActivityHolder,
) {

    /**
     * Resolves the page's pending call callbackId of moduleName with result encoded by returnType.
     * cleanOnComplete tells the page to drop the callback after this answer.
     */
    fun <T> sendResult(
        moduleName: String,
        callbackId: String,
        result: T?,
        returnType: KSerializer<T>,
        cleanOnComplete: Boolean,
    ) {
        // A null result skips the serializer and becomes the JS literal null, so callers can pass
        // null with serializer<String>() to resolve with no value.
        val json = if (result == null) "null" else Json.encodeToString(returnType, result)
        // The error slot is the literal null, which is how the page tells a resolve from a reject.
        deliver(moduleName, callbackId, "null", json, cleanOnComplete)
    }

    // Rejects the pending call with a plain message.
    fun sendError(moduleName: String, callbackId: String, message: String) {
        // The message becomes a JSON string literal, e.g. user is not authorized turns into "user
        // is not authorized" with quotes and escapes. A rejection always clears the page's
        // callback.
        deliver(moduleName, callbackId, JsonPrimitive(message).toString(), "null", true)
    }

    // Rejects the pending call with a JSON error object.
    fun rejectWithPayload(moduleName: String, callbackId: String, payload: String) {
        // The payload goes into the script as it stands, so it must already be a valid JSON or JS
        // expression.
        deliver(moduleName, callbackId, payload, "null", true)
    }

    /**
     * The arguments reach the page in the order module, callbackId, error, result, clean.
     */
    private fun deliver(moduleName: String, callbackId: String, error: String, result: String, clean: Boolean) {
        // The leading check makes the script do nothing while the page has not defined
        // __goplatformCallback. Module and callbackId are written as quoted JSON strings.
        val script = "window.__goplatformCallback && window.__goplatformCallback(" +
            "${JsonPrimitive(moduleName)}, ${JsonPrimitive(callbackId)}, $error, $result, $clean)"
        // Callers often run on Dispatchers.IO, and WebView calls belong on its own thread, so the
        // script is posted there. Its return value is ignored.
        webView.post { webView.evaluateJavascript(script, null) }
    }

    fun closePage(callbackId: String, params: Array<String> = emptyArray()) {
        // The screen closes by calling finish on the activity that platformActivityHolder holds at
        // call time, not on the activity given to this class.
        scope.launch(Dispatchers.Main) { coroutineRequest() }
    }

    // Closes the platform screen.
    suspend fun coroutineRequest() {
        platformActivityHolder.activity.finish()
    }

    fun getAuthToken(callbackId: String, params: Array<String> = emptyArray()) {
        scope.launch(Dispatchers.IO) { getAuthTokenCoroutine(callbackId) }
    }

    // The signed-in account's token, which the account delegate reads from the stored credentials (getAuthToken).
    suspend fun getAuthTokenCoroutine(callbackId: String) {
        val token = accountDelegate.getAuthToken()
        // A null token and an empty token both reject the call.
        if (token.isNullOrEmpty()) {
            sendError("goplatform.private.portalAuth.getAuthToken", callbackId, "user is not authorized")
        } else {
            // cleanOnComplete is false, so the page keeps the callback after this answer.
            sendResult("goplatform.private.portalAuth.getAuthToken", callbackId, JsAuthToken(token), JsAuthToken.serializer(), false)
        }
    }

    fun login(callbackId: String, params: Array<String> = emptyArray()) {
        scope.launch(Dispatchers.IO) { loginCoroutine(callbackId) }
    }

    suspend fun loginCoroutine(callbackId: String) {
        // refreshToken returns a Result. A successful but null user resolves the call with null.
        accountDelegate.refreshToken()
            .onSuccess {
                sendResult("goplatform.private.portalAuth.login", callbackId, it?.toJsUserInfo(), JsUserInfo.serializer(), false)
            }.onFailure {
                // A failure without a message rejects with an empty string.
                sendError("goplatform.private.portalAuth.login", callbackId, it.message.orEmpty())
            }
    }

    fun getUserInfo(callbackId: String, params: Array<String> = emptyArray()) {
        scope.launch(Dispatchers.IO) {
            accountDelegate.getUserInfo()
                .onSuccess {
                    sendResult("goplatform.private.portalAuth.getUserInfo", callbackId, it?.toJsUserInfo(), JsUserInfo.serializer(), false)
                }.onFailure {
                    sendError("goplatform.private.portalAuth.getUserInfo", callbackId, it.message.orEmpty())
                }
        }
    }

    // params[0], when given, holds JsBindPhoneOptions as JSON.
    fun bindPhone(callbackId: String, params: Array<String> = emptyArray()) {
        scope.launch(Dispatchers.IO) {
            // With no params the defaults of JsBindPhoneOptions() are used.
            val options = params.firstOrNull()?.let { Json.decodeFromString(JsBindPhoneOptions.serializer(), it) }
                ?: JsBindPhoneOptions()
            accountDelegate.loginWithCredentials(PhoneData(options.phoneNumber, options.disablePhoneEditing))
                .onSuccess {
                    // Success resolves with no value; the page gets null.
                    sendResult("goplatform.private.portalAuth.bindPhone", callbackId, null, serializer<String>(), false)
                }.onFailure {
                    sendError("goplatform.private.portalAuth.bindPhone", callbackId, it.message.orEmpty())
                }
        }
    }

    fun logout(callbackId: String, params: Array<String> = emptyArray()) {
        // The work is done by the bridge's logoutCoroutine extension, run on IO.
        scope.launch(Dispatchers.IO) { logoutCoroutine(callbackId) }
    }

    fun getDeviceId(callbackId: String, params: Array<String> = emptyArray()) {
        // getDeviceIdTask builds the coroutine body, and it runs on the scope's own dispatcher
        // rather than IO.
        scope.launch(block = getDeviceIdTask(this, callbackId))
    }

    // Closes every window but the one the page runs in front.
    fun dropOtherWindowsCallback(callbackId: String, params: Array<String> = emptyArray()) {
        // This runs and answers on the caller's thread, without launching a coroutine.
        appState.provider().dropOtherWindows()
        sendResult("goplatform.app.dropOtherWindows", callbackId, null, serializer<String>(), false)
    }

    // The page tells that it has loaded; whoever waits in JsAppLifecycle goes on.
    fun webViewReadyCallback(callbackId: String, params: Array<String> = emptyArray()) {
        // Only the ready flow is signalled. No answer is sent for this callbackId.
        lifecycle.webViewReadyFlow.tryEmit(true)
    }

    fun shareContent(callbackId: String, params: Array<String>) {
        // This calls the bridge's shareContentCoroutine directly, on the caller's thread.
        shareContentCoroutine(params, callbackId)
    }

    fun reportEvent(callbackId: String, params: Array<String>) {
        // The params go to the reporter whole. callbackId is not used, and no answer is sent.
        eventReporter.reportJsEvent(null, params)
    }

    suspend fun jsGetAdCampaignIdCoroutine(callbackId: String) {
        // If there is no stored campaign, or its adCampaignId is null, the page gets null.
        sendResult("goplatform.app.getAdCampaignId", callbackId, campaignIdStore.getCampaignId()?.adCampaignId, serializer<String>(), false)
    }

    // Renews the signed-in account's credentials (its session cookies, or its token).
    suspend fun updateSessionCoroutine(callbackId: String) {
        // Success resolves with null, and failure rejects with the throwable's message or an empty
        // string.
        accountDelegate.updateSession()
            .onSuccess {
                sendResult("goplatform.private.user.updateSession", callbackId, null, serializer<String>(), false)
            }.onFailure {
                sendError("goplatform.private.user.updateSession", callbackId, it.message.orEmpty())
            }
    }
}
