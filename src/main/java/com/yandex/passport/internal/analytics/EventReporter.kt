package com.yandex.passport.internal.analytics

import com.yandex.metrica.IReporterInternal
import com.yandex.passport.internal.entities.Uid

/**
 * Sends analytics events to the reporter. Every event first gets the common params of each filler
 * added with [addCommonParamsFiller], in the order they were added.
 */
class EventReporter(private val reporter: IReporterInternal) {

    private val commonParamsFillers = mutableListOf<(MutableMap<String, String>) -> Unit>()

    /**
     * The same reporter, under the name some callers reach it by.
     */
    @JvmField
    val analyticsTracker: EventReporter = this

    fun addCommonParamsFiller(filler: (MutableMap<String, String>) -> Unit) {
        commonParamsFillers.add(filler)
    }

    /**
     * A null value (an exception without message, say) is sent as is.
     */
    fun reportEvent(event: AnalyticsEvents.Event, params: Map<String, String?>) {
        val data = HashMap(params)
        for (filler in commonParamsFillers) {
            @Suppress("UNCHECKED_CAST")
            filler(data as MutableMap<String, String>)
        }
        reporter.reportEvent(event.eventName, HashMap<String, Any?>(data))
    }

    fun report(event: AnalyticsEvents.Event, params: Map<String, String?>) = reportEvent(event, params)

    fun trackEvent(event: AnalyticsEvents.Event, params: Map<String, String>) = reportEvent(event, params)

    fun trackError(event: AnalyticsEvents.Event, throwable: Throwable) {
        reporter.reportError(event.eventName, throwable)
    }

    /**
     * A client token was dropped at an application's request; only its length is reported.
     */
    fun reportClientTokenDropped(clientTokenValue: String) {
        reportEvent(AnalyticsEvents.CoreEvent.invalidate, mapOf("client_token_length" to clientTokenValue.length.toString()))
    }

    fun reportTokensDropped(uid: Uid) {
        reportEvent(AnalyticsEvents.CoreEvent.invalidate, mapOf("uid" to uid.value.toString()))
    }
}
