/*
 * Routes incoming deeplinks and push payloads into the web front end by calling
 * window.externalNavigation in the WebView. The first constructed handler starts one collector on
 * the storage's intent flow. For each intent, that collector uses the pending deeplink first, then
 * the intent's data URI, then a JSON "payload" extra. Data URIs go through handleDeeplink, which
 * validates and logs them. Every path ends in sendPayloadToFront, which waits for the WebView and
 * keeps only the latest delivery job. Campaign ids found in query parameters are stored before
 * delivery.
 */
package c.b.d.r.deeplink

import android.net.Uri
import auth.delegate.CampaignIdStore
import app.js.bridge.JsAppLifecycle
import app.platform.web.sdk.jsonObjectToMap
import app.platform.web.sdk.mapToQueryString
import app.webview.holder.WebViewHolder
import com.yandex.go.platform.web_api.JsExternalNavigationInfo
import com.yandex.go.platform.web_api.NavigationType
import com.yandex.go.platform.web_api.data.Payload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

internal class DeeplinkHandler(
    private val applicationScope: CoroutineScope,
    private val uiScope: CoroutineScope,
    private val analytics: DeeplinkAnalytics,
    private val deeplinkValidatorProvider: () -> DeeplinkValidator,
    private val deeplinkStorage: DeeplinkStorage,
    private val jsAppLifecycleProvider: () -> JsAppLifecycle,
    private val jsWebApiProvider: () -> WebViewHolder,
    private val campaignIdDelegate: CampaignIdStore,
) {
    /**
     * Latest delivery job; sendPayloadToFront replaces it each time, so a delivery still waiting
     * for the WebView is dropped when a newer payload arrives.
     */
    private var deeplinkJob: Job? = null

    init {
        // The collector job lives in a process-wide object, so only the first handler instance
        // launches it. Later instances reuse it, and the collector keeps calling into the first
        // instance's storage, campaign store and delivery method.
        if (DeeplinkJobHolder.observeJob == null) {
            DeeplinkJobHolder.observeJob = applicationScope.launch {
                // The first ?: branch whose value is non-null handles the intent. When a pending
                // deeplink exists, the intent's own data and extras are ignored for that emission.
                deeplinkStorage.intentFlow.collect { intent ->
                    deeplinkStorage.pendingDeeplink?.let { deeplink ->
                        deeplink.getQueryParameter("adCampaignId")?.let(campaignIdDelegate::setToken)
                        // Cleared before sending so the pending deeplink is delivered only once;
                        // it goes to the front as an internal deeplink.
                        deeplinkStorage.pendingDeeplink = null
                        sendPayloadToFront(Payload.Deeplink(deeplink.toString(), true))
                    } ?: intent.data?.let { data ->
                        data.getQueryParameter("adCampaignId")?.let(campaignIdDelegate::setToken)
                        // Clearing data means that if this same Intent object is emitted again, it
                        // no longer takes the data branch.
                        intent.data = null
                        // logAtStart is false, so handleDeeplink reports to analytics right after
                        // validation, whatever the result.
                        handleDeeplink(data, false)
                    } ?: intent.getStringExtra("payload")?.let { payload ->
                        val pushPayload = try {
                            // Malformed JSON also lands in the catch below, because
                            // kotlinx.serialization's SerializationException extends
                            // IllegalArgumentException; such payloads are dropped without any
                            // message.
                            Json.decodeFromString(Payload.serializer(), payload)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                        pushPayload?.let { sendPayloadToFront(it) }
                    }
                }
            }
        }
    }

    @Suppress("NAME_SHADOWING")
    fun handleDeeplink(uri: Uri, logAtStart: Boolean): Boolean {
        // validate already tracks with the first flag true; this adds a second call with false.
        // With logAtStart false, that call is made for every result here. With logAtStart true,
        // only successes are tracked, in the branch below. Example: an unsupported scheme with
        // logAtStart true is tracked once by the validator and returns false.
        return deeplinkValidatorProvider().validate(uri)
            .also { if (!logAtStart) analytics.trackDeeplink(false, uri.toString(), it) }
            .run {
                when (this) {
                    is DeeplinkResult.NotDeeplink,
                    is DeeplinkResult.DeeplinkError,
                    -> {
                        false
                    }

                    is DeeplinkResult.DeeplinkSuccess -> {
                        if (logAtStart) analytics.trackDeeplink(false, uri.toString(), this)
                        // Deeplinks validated here are sent as external navigation, whereas
                        // pending deeplinks from storage are sent as internal.
                        deeplink.toString().let { sendPayloadToFront(Payload.Deeplink(deeplink = it, isInternal = false)) }
                        true
                    }
                }
            }
    }

    fun sendPayloadToFront(payload: Payload) {
        deeplinkJob?.cancel() // Отменяем предыдущую job
        // Cancelling the earlier job stops it only while it is still suspended before its script
        // runs.
        deeplinkJob = uiScope.launch {
            // Suspends until the WebView is ready; if a newer payload cancels the job during this
            // wait, this payload is never sent.
            jsAppLifecycleProvider().waitUntilWebViewReady()
            // For Deeplink, the argument is JsExternalNavigationInfo encoded as JSON with an
            // internal or external type. For RawObject, the data is parsed and each top-level
            // entry is rebuilt: map values become a JSONObject whose inner values are nested as
            // objects when they parse as JSON and kept as strings otherwise. String values are
            // copied, and other value types are not copied. The result is wrapped as type "push"
            // via mapToQueryString inside braces, with each newline replaced by two backslashes
            // and n. The script's result callback is null, so its return value is ignored.
            jsWebApiProvider()
                .webView
                .evaluateJavascript(
                    "window.externalNavigation(${
                        when (payload) {
                            is Payload.Deeplink -> Json.encodeToString(
                                JsExternalNavigationInfo(
                                    type = if (payload.isInternal) NavigationType.INTERNAL_DEEPLINK else NavigationType.EXTERNAL_DEEPLINK,
                                    payload = payload.deeplink
                                )
                            )

                            is Payload.RawObject -> {
                                val params = JSONObject(payload.data).jsonObjectToMap()
                                val jsJson = JSONObject()

                                for (param in params.entries) {
                                    if (param.value is Map<*, *>) {
                                        if (jsJson.opt(param.key) == null) jsJson.put(param.key, JSONObject())
                                        for (paramValue in (param.value as Map<*, *>)) {
                                            paramValue.key?.toString()?.let { key ->
                                                paramValue.value?.toString()?.let { value ->
                                                    try {
                                                        val nestedJson = JSONObject(value)
                                                        (jsJson.opt(param.key) as? JSONObject)?.put(key, nestedJson)
                                                    } catch (ex: JSONException) {
                                                        val parentJson = jsJson.opt(param.key) as? JSONObject
                                                            ?: JSONObject().also { jsJson.put(param.key, it) }
                                                        parentJson.put(key, value)
                                                    }
                                                }
                                            }
                                        }
                                    } else if (param.value is String) {
                                        jsJson.put(param.key, param.value)
                                    } else {
                                        "packToFrontParam: couldn't find class type for ${param.value}"
                                    }
                                }
                                val deeplinkPayload = JsExternalNavigationInfo(
                                    type = NavigationType.PUSH,
                                    payload = "{${jsJson.jsonObjectToMap().mapToQueryString()}}"
                                )
                                val navigationJson = JSONObject().apply {
                                    put("type", deeplinkPayload.type.name.lowercase())
                                    put("payload", deeplinkPayload.payload)
                                }
                                "{" + navigationJson.jsonObjectToMap().mapToQueryString()
                                    .replace("\n", "\\\\n")
                                    .plus("}")
                            }
                        }
                    })",
                    null
                )
        }
    }
}
