package app.js.bridge

import android.app.Activity
import auth.delegate.ErrorReporter

/**
 * Analytics part of the JS API: the activity the page runs in and the reporter its events go to.
 */
class AnalyticsModule(
    val activity: Activity,
    val metrica: ErrorReporter,
)
