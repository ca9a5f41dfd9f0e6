package com.yandex.passport.internal.analytics

/**
 * The event reporter handed to screens and use cases; callers reach the wrapped reporter under
 * any of its three names.
 */
class EventReporter2(@JvmField val eventReporter: EventReporter) {

    @JvmField
    val reporter: EventReporter = eventReporter

    @JvmField
    val analyticsTracker: EventReporter = eventReporter

    fun reportError(errorCode: String) {
        eventReporter.reportEvent(AnalyticsEvents.errorEvent, mapOf("error" to errorCode))
    }

    companion object subtype {
        /**
         * The analytics subtype of a social network: its provider code, after "mailish_" for a
         * mail configuration.
         */
        fun getSubtype(providerCode: String, isMail: Boolean): String =
            if (isMail) "mailish_$providerCode" else providerCode
    }
}
