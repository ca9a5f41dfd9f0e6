/*
 * Turns events and string pairs into maps for an EventReporter; reportTaskInfo reports a browser
 * opening with the target package and the activity's task id.
 */
package com.yandex.passport.internal.analytics

import android.app.Activity
import com.yandex.passport.internal.analytics.AnalyticsEvents.Event
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialBrowserEvent

class ActivityAnalyticsReporter(
    private val tracker: EventReporter
) {

    fun reportEvent(event: Event, vararg params: Pair<String, String>) {
        tracker.report(event, mapOf(*params))
    }

    fun reportTaskInfo(activity: Activity, targetPackageName: String?) {
        // A null package name is sent as the text "null".
        reportEvent(
            SocialBrowserEvent.browserOpened,
            "target_package_name" to (targetPackageName ?: "null"),
            "task_id" to activity.taskId.toString()
        )
    }
}
