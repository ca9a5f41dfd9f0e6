/*
 * Each extension helper checks isEnabled, then wraps the path and its parameters in EventData and
 * hands it to the shared eventReporter. Subclasses override isEnabled to tie their reports to a
 * feature flag.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.report.EventData
import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.UidItem

internal abstract class Reporter(
    val eventReporter: EventReporter
) {
    // Reports are silently dropped while this is false.
    open val isEnabled: Boolean = true

    fun EventPath.reportParams(vararg params: ReportParam) {
        if (!isEnabled) return
        eventReporter.report(EventData(this, params.toList()))
    }

    fun EventPath.reportUid(uid: Uid) {
        if (!isEnabled) return
        eventReporter.report(EventData(this, listOf(UidItem(uid))))
    }

    /**
     * Sends the path with an empty parameter list.
     */
    fun EventPath.reportEvent() {
        if (!isEnabled) return
        eventReporter.report(EventData(this, listOf()))
    }
}
