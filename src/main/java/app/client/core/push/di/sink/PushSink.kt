/*
 * Handles one incoming push message map. A valid "deeplink" entry becomes a deeplink payload;
 * otherwise the whole map is used as a raw payload. Then either the proxy host is updated, or a
 * notification is shown and the push is acknowledged by its id.
 */
package app.client.core.push.di.sink

import android.net.Uri
import app.bradenix.api.ProxyManager
import app.state.sink.Sink
import c.b.d.r.deeplink.DeeplinkResult
import app.push.ack.AckHelperHolder
import app.push.ack.AckInteractorHolder
import app.push.deeplink.DeeplinkPushParser
import com.yandex.go.platform.web_api.data.Payload

class PushSink(
    private val proxyPushProcessor: ProxyManager,
    private val parser: DeeplinkPushParser,
    private val notificationProcessor: AckHelperHolder,
    private val pushAckProcessor: AckInteractorHolder,
) : Sink {

    override fun submit(data: Map<String, String?>) {
        val pushData = data.toMutableMap()

        // These four values are taken from the copy, but the raw payload below is built from the
        // original map, so it still contains them.
        val id = pushData.remove("id")
        val notificationTitle = pushData.remove("notification_title")
        val notificationText = pushData.remove("notification_body")
        val messageTitle = pushData.remove("title")

        // Falls back to the raw data when the push carries no valid deeplink
        val deeplinkParser = parser.pushDeeplinkParser
        // An empty map yields no payload, and because every title is then null, no notification is
        // shown.
        val uiPayload = if (data.isEmpty()) {
            null
        } else {
            data["deeplink"]?.let { url ->
                val validator = deeplinkParser.deeplinkValidator
                val result = try {
                    validator.validate(Uri.parse(url))
                } catch (e: Exception) {
                    DeeplinkResult.DeeplinkError(e.message ?: "")
                }
                // Tracking happens for every push that carries a deeplink, before the result
                // decides the payload.
                deeplinkParser.deeplinkHandlerAnalytics.trackDeeplink(true, url, result)
                when (result) {
                    DeeplinkResult.NotDeeplink, is DeeplinkResult.DeeplinkError -> null
                    is DeeplinkResult.DeeplinkSuccess -> Payload.Deeplink(result.deeplink.toString(), true)
                }
            } ?: Payload.RawObject(data.mapValues { it.value.orEmpty() })
        }

        val proxyPush = data["proxy_url_list"].orEmpty()
        // A push with a proxy list only changes the host: it shows no notification and sends no
        // acknowledgement.
        if (proxyPush.isNotEmpty()) {
            proxyPushProcessor.proxyController.setHost(proxyPush)
        } else {
            // Branches are checked in order. notification_title "A" without a body shows "A" as
            // the message with no title. With a body, the title is "A" and the message is the
            // body. A body without notification_title falls through to the "title" key.
            when {
                !notificationTitle.isNullOrEmpty() && notificationText.isNullOrEmpty() -> notificationProcessor.helper.showNotification(
                    title = null,
                    message = notificationTitle,
                    payload = uiPayload,
                )

                !notificationTitle.isNullOrEmpty() && !notificationText.isNullOrEmpty() -> notificationProcessor.helper.showNotification(
                    title = notificationTitle,
                    message = notificationText,
                    payload = uiPayload,
                )

                !messageTitle.isNullOrEmpty() -> notificationProcessor.helper.showNotification(
                    title = null,
                    message = messageTitle,
                    payload = uiPayload,
                )
            }
            // The acknowledgement is sent even when no notification branch matched.
            id?.let { pushAckProcessor.pushAckInteractor.onEvent(it) }
        }
    }
}
