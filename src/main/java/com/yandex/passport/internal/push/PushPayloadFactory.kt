package com.yandex.passport.internal.push

import android.os.Bundle

/**
 * Which kind of [PushPayload] a received push makes.
 */
class PushPayloadFactory {

    enum class Scenario {
        SuspiciousEnter,
        WebViewScenario,
    }

    /**
     * The kind of payload the push [data] makes, told apart as the push performer does: an account
     * event of "security" is a suspicious sign-in, a push with a web card's address opens it; null
     * for a push that is not the SDK's.
     */
    fun scenario(data: Bundle): Scenario? = when {
        data.getString("am_event") == "security" -> Scenario.SuspiciousEnter
        data.getString("webview_url") != null -> Scenario.WebViewScenario
        else -> null
    }
}
