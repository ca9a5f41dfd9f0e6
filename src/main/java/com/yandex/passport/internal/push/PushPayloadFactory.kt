package com.yandex.passport.internal.push

/**
 * Which kind of [PushPayload] a received push makes.
 */
class PushPayloadFactory {

    enum class Scenario {
        SuspiciousEnter,
        WebViewScenario,
    }
}
