package com.yandex.passport.internal.analytics

/**
 * Reports what happens while accounts are synchronized ([AnalyticsEvents.SyncEvent]).
 */
class SyncReporter(private val analyticsTracker: EventReporter) {

    fun report(event: AnalyticsEvents.Event, vararg params: Pair<String, String>) {
        analyticsTracker.reportEvent(event, mapOf(*params))
    }
}
