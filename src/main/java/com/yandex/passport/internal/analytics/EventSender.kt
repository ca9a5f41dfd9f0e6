/*
 * Wraps an EventReporter: sendEvent turns vararg pairs into a map and reports it, and both status
 * helpers send one "status" pair, a null status becoming the text "null".
 */
package com.yandex.passport.internal.analytics

class EventSender(private val tracker: EventReporter) {
    fun sendEvent(event: AnalyticsEvents.Event, vararg params: Pair<String, String>) {
        tracker.reportEvent(event, mapOf(*params))
    }

    fun sendStatus(status: String?) = sendEvent(AnalyticsEvents.SocialApplicationBindEvent.browserResult, "status" to (status ?: "null"))

    fun sendStatusEvent(status: String) = sendEvent(AnalyticsEvents.SocialApplicationBindEvent.result, "status" to status)
}
