/*
 * Turns Kotlin Result values and errors into events sent through the EventReporter given at
 * construction. The three plain result methods choose between a success and an error event from
 * AnalyticsEvents.DeviceAuthEvent, and attach the failure's full stack trace as "error". logError
 * sends one fixed event carrying the stack trace. logTrackedResult instead fills a single
 * parameter map with uid, half the track id, extra, a success flag and an error message, then
 * sends one request event. The class holds no state of its own, so calls may come in any order.
 */
package com.yandex.passport.internal.analytics

import android.util.Log
import androidx.collection.ArrayMap
import com.yandex.passport.common.exception.ApiException
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.exception.BackendErrorException
import com.yandex.passport.internal.network.exception.FailedResponseException
import com.yandex.passport.internal.network.exception.InvalidResponseException
import org.json.JSONException
import java.io.IOException

class AnalyticsLoggerImpl(private val analyticsTracker: com.yandex.passport.internal.analytics.EventReporter) :
    com.yandex.passport.internal.analytics.AnalyticsLogger {

    override fun <D> logAuthResult(result: Result<D>) {
        val failure = result.exceptionOrNull()

        // A Result is either a success or holds a failure, so exactly one of these two events is
        // reported per call; logRegResult and logLoginResult use the same pattern with their own
        // event pair.
        if (result.isSuccess) {
            analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.DeviceAuthEvent.deviceCodeSuccess, emptyMap())
        }
        if (failure != null) {
            analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.DeviceAuthEvent.deviceCodeError, mapOf("error" to Log.getStackTraceString(failure)))
        }
    }

    override fun logError(e: Throwable) {
        // The error event always carries the full stack trace text under "error", not just the
        // message.
        val params = ArrayMap<String, String>()
        params["error"] = Log.getStackTraceString(e)
        analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.ErrorEvent.backendTemporaryError, params)
    }

    override fun <D> logRegResult(result: Result<D>) {
        val failure = result.exceptionOrNull()

        if (result.isSuccess) {
            analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.DeviceAuthEvent.submitSuccess, emptyMap())
        }
        if (failure != null) {
            analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.DeviceAuthEvent.submitError, mapOf("error" to Log.getStackTraceString(failure)))
        }
    }

    override fun <D> logLoginResult(result: Result<D>) {
        val failure = result.exceptionOrNull()

        if (result.isSuccess) {
            analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.DeviceAuthEvent.commitSuccess, emptyMap())
        }
        if (failure != null) {
            analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.DeviceAuthEvent.commitError, mapOf("error" to Log.getStackTraceString(failure)))
        }
    }

    @Throws(
        IOException::class,
        JSONException::class,
        ApiException::class,
        FailedResponseException::class,
        InvalidResponseException::class
    )
    override fun <D> logTrackedResult(result: Result<D>, uid: com.yandex.passport.internal.entities.Uid, trackId: String, extra: String?) {
        val params = ArrayMap<String, String?>()
        params["uid"] = uid.value.toString()
        // Keeps the part from index length/2 onward: a 10-character id keeps its last 5
        // characters, an 11-character id its last 6 (11/2 = 5), and an empty id gives an empty
        // string.
        params["track_id_half"] = trackId.substring(trackId.length / 2)
        // A null extra is reported as an empty string rather than left out.
        params["extra"] = extra.orEmpty()

        if (result.isSuccess) {
            params["success"] = "1"
        }
        val failure = result.exceptionOrNull()
        // A BackendErrorException message gets a "status=" prefix, while any other Exception
        // passes its message as is, which may be null since the map allows null values; a
        // Throwable that is not an Exception leaves "success" and "error" unset.
        if (failure != null) {
            if (failure is BackendErrorException) {
                params["success"] = "0"
                params["error"] = "status=" + failure.message
            } else if (failure is Exception) {
                params["success"] = "0"
                params["error"] = failure.message
            }
        }

        // Sent once for both outcomes, so receivers tell success from failure by the "success" and
        // "error" keys.
        analyticsTracker.reportEvent(com.yandex.passport.internal.analytics.AnalyticsEvents.SendAuthToTrackEvent.request, params)
    }
}
