package com.yandex.passport.internal.analytics

/**
 * Events of [AnalyticsEvents] under the names some screens reach them by.
 */
object AnalyticsTrackerEvent {
    object Diagnostic {
        @JvmField
        val SMS_SCREEN_CLOSE: AnalyticsEvents.DiagnosticEvent = AnalyticsEvents.DiagnosticEvent.smsScreenClose
    }
}
