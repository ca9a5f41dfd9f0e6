package com.yandex.passport.internal.analytics

import com.yandex.passport.internal.entities.TrackId
import com.yandex.passport.internal.util.maskSecondHalf

/**
 * Reports a track id through the masker, never the raw value.
 */
class TrackIdReporter(private val tracker: EventReporter) {
    fun sendTrackId(trackId: TrackId) {
        sendEvent(AnalyticsEvents.AuthByTrackIdEvent.cancel, "track_id" to trackIdToString(trackId))
    }

    /** The masked [trackId] as the reports carry it. */
    fun formatTrackId(trackId: TrackId): String = trackIdToString(trackId)

    /** Reports [event] with [params], as the sign-in by track reports its failures. */
    fun reportEvent(event: AnalyticsEvents.Event, vararg params: Pair<String, String>) = sendEvent(event, *params)

    /**
     * Falls back to the text "null" when the masker returns null.
     */
    private fun trackIdToString(trackId: TrackId) = maskSecondHalf(trackId.value) ?: "null"

    private fun sendEvent(event: AnalyticsEvents.Event, vararg params: Pair<String, String>) {
        tracker.reportEvent(event, mapOf(*params))
    }
}
