/*
 * Sends social-login analytics through an EventReporter and adds the current sessionHash as
 * session_hash to each event's parameters when it is set. The helpers build a subtype from the
 * provider code of the social configuration and from whether its type differs from SOCIAL. They
 * then add auth-try details or an error stack trace before sending.
 */
package com.yandex.passport.internal.analytics

import android.util.Log
import androidx.collection.ArrayMap
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.analytics.AnalyticsEvents.AuthEvent
import com.yandex.passport.internal.analytics.AnalyticsEvents.Event
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialBindingEvent

class SocialAnalyticsReporter(
    private val tracker: EventReporter
) {

    /**
     * Read at each send; while it is null, no session_hash is added.
     */
    var sessionHash: String? = null

    fun sendEvent(event: Event, params: MutableMap<String, String>) {
        // Writes into the caller's map, so the map passed in also gains session_hash.
        sessionHash?.let { params.put("session_hash", it) }
        tracker.report(event, params)
    }

    /**
     * Like [sendEvent], for params that may hold a null value; the caller's map is left as is.
     */
    fun reportEvent(event: Event, params: Map<String, String?>) {
        val data = HashMap(params)
        sessionHash?.let { data["session_hash"] = it }
        tracker.reportEvent(event, data)
    }

    fun reportSocialAuthStarted(
        socialConfiguration: SocialConfiguration,
        isRelogin: Boolean,
        socialAuthMethod: String
    ) {
        val params = ArrayMap<String, String>()
        params["subtype"] = EventReporter2.subtype.getSubtype(
            socialConfiguration.providerCode,
            socialConfiguration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        // The relogin key is added only for relogins and is absent otherwise.
        if (isRelogin) {
            params["relogin"] = "true"
        }
        params["method"] = socialAuthMethod
        sendEvent(AuthEvent.authTry, params)
    }

    fun reportSocialError(socialConfiguration: SocialConfiguration, throwable: Throwable) {
        val params = buildSocialParams(socialConfiguration)
        // The whole stack trace goes into one string field.
        params["error"] = Log.getStackTraceString(throwable)
        sendEvent(SocialBindingEvent.failed, params)
    }

    /**
     * Returns a new mutable map so that callers can add fields before sending.
     */
    fun buildSocialParams(socialConfiguration: SocialConfiguration): MutableMap<String, String> {
        val subtype = EventReporter2.subtype.getSubtype(
            socialConfiguration.providerCode,
            socialConfiguration.type != SocialConfiguration.ConfigurationType.SOCIAL
        )
        val params = ArrayMap<String, String>()
        params["subtype"] = subtype
        return params
    }
}
