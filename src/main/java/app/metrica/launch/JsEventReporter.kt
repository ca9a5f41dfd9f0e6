/*
 * Forwards analytics events to the metrica ErrorReporter. reportJsEvent takes an array whose first
 * entry is the event name and whose optional second entry is a JSON params string. It can merge in
 * one extra pair, such as the time-since-launch pair from getTimeSinceLaunchParam. That pair is
 * null until launchState's launchTimestamp is set.
 */
package app.metrica.launch

import android.os.SystemClock
import app.bradenix.network.parseJsonToMap
import auth.delegate.AuthCallback
import auth.delegate.ErrorReporter

class JsEventReporter(
    val metrica: ErrorReporter,
    val adjust: AuthCallback
) {

    val launchState =
        app.metrica.launch.LaunchState()

    /** The metrica reporter under the name the application's start reports errors to. */
    val reporter: ErrorReporter
        get() = metrica

    fun getTimeSinceLaunchParam(
        jsCommand: String
    ): Pair<String, String>? {

        val start =
            launchState.launchTimestamp
                ?: return null

        // The delta only makes sense if launchTimestamp was also read from elapsedRealtime; for
        // example, a start of 5000 and a current 12500 give "7500".
        val delta =
            SystemClock.elapsedRealtime() - start

        return "timesinceapplaunch" to
                delta.toString()
    }

    fun reportEvent(
        event: String,
        params: Map<String, Any?>
    ) {
        metrica.reportEvent(event, params)
    }

    fun reportJsEvent(
        extra: Pair<String, String>?,
        params: Array<String>
    ) {

        val text =
            "$extra ${params.contentToString()}"

        // An empty array returns here, so nothing is reported.
        val name =
            params.firstOrNull()
                ?: return

        // The first param is the event name, the optional second one holds JSON event params
        val json =
            when (params.size) {

                1 -> emptyMap<String, Any?>()

                2 -> parseJsonToMap(params[1])

                else -> {

                    "unexpected JsFunctionParams size, content: ${params.contentToString()}"

                    // Three or more entries drop the event without reporting it.
                    return
                }
            }.toMutableMap()

        extra?.let {
            // The extra pair overwrites any JSON key of the same name, including a
            // "timesinceapplaunch" sent from JS.
            json[it.first] = it.second
        }

        "reported $name $json"

        metrica.reportEvent(name, json)
    }
}
