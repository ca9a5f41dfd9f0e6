/*
 * Carries the analytics settings as read-only values; only customMetricaHost may be null.
 */
package app.passport.metrica

import android.app.Application

class MetricaConfig(
    val application: Application,
    val customMetricaHost: String?,
    val appVersion: String,
    val apiKey: String,
    val rtmProjectName: String
)
