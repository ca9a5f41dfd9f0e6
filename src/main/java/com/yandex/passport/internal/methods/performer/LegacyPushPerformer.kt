/*
 * Turns an incoming push bundle into a typed payload and passes it to the push service. The
 * scenario is chosen from the bundle's keys. An am_event value of "security" is checked before the
 * presence of webview_url, so a bundle with both becomes SuspiciousEnter. Any other bundle yields
 * no payload, and the service is still called with null.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.push.AmEventPushMessage
import com.yandex.passport.internal.push.PushPayload
import com.yandex.passport.internal.push.PushPayloadFactory
import com.yandex.passport.internal.push.WebViewPushMessage

/**
 * Builds a push payload from the received bundle and hands it to the push service.
 */
internal object LegacyPushPerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(dependencies: ProviderDependencies, rpcMethod: RpcMethod<*>) {
        // Only OnPushMessageReceived is accepted; any other method makes this cast throw
        // ClassCastException.
        val method = rpcMethod as RpcMethod.OnPushMessageReceived
        val pushId = method.pushId
        val bundle = method.bundle
        val pushMessages = dependencies.pushMessages

        val scenario = when {
            bundle.getString("am_event") == "security" -> PushPayloadFactory.Scenario.SuspiciousEnter
            bundle.getString("webview_url") != null -> PushPayloadFactory.Scenario.WebViewScenario
            else -> null
        }
        val pushMessage: PushPayload? = when (scenario) {
            // This checkNotNull cannot fail, because the scenario was chosen from am_event being
            // "security". The uid and timestamp are parsed by pushMessages rather than read as raw
            // strings.
            PushPayloadFactory.Scenario.SuspiciousEnter -> AmEventPushMessage(
                checkNotNull(bundle.getString("am_event")) { "missing key am_event" },
                bundle.getString("am_service"),
                bundle.getString("browser_name"),
                bundle.getString("ip"),
                bundle.getString("location"),
                bundle.getString("map_url"),
                pushMessages.extractUid(bundle),
                pushMessages.extractTimestamp(bundle),
                bundle.getString("push_id"),
                bundle.getString("title"),
                bundle.getString("body"),
                bundle.getString("subtitle"),
            )
            // When passp_am_proto is missing it becomes -1, and a non-numeric value throws
            // NumberFormatException. The flags read true only for "true" in any case, so missing
            // keys mean false.
            PushPayloadFactory.Scenario.WebViewScenario -> WebViewPushMessage(
                bundle.getString("passp_am_proto")?.toFloat() ?: -1f,
                bundle.getString("push_service"),
                pushMessages.extractUid(bundle),
                pushMessages.extractTimestamp(bundle),
                bundle.getString("push_id"),
                bundle.getString("title"),
                bundle.getString("body"),
                bundle.getString("subtitle"),
                bundle.getString("min_am_version"),
                bundle.getString("is_silent").toBoolean(),
                checkNotNull(bundle.getString("webview_url")) { "missing key webview_url" },
                bundle.getString("require_web_auth").toBoolean(),
            )
            null -> null
        }

        dependencies.pushService.handlePush(pushMessage)
    }
}
