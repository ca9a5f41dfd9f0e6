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

        fun getSocialSubtype(providerCode: String, isMail: Boolean): String = getSubtype(providerCode, isMail)

        /**
         * The subtype of a social account (flags 6), by the provider code it was made with.
         */
        @JvmField
        val subtypesForFlag6: Map<String, String> =
            listOf("vk", "fb", "tw", "ok", "mr", "gg").associateWith { getSubtype(it, false) }

        /**
         * The subtype of a mailish account (flags 12), by the provider code it was made with.
         */
        @JvmField
        val subtypesForFlag12: Map<String, String> =
            listOf("mr", "gg", "ms", "yh", "ra").associateWith { getSubtype(it, true) }
    }
}
