/*
 * Sends action events through the base Reporter helpers while the action-reporting flag is on.
 * reportWithParams and report behave the same, and reportWithUid attaches one uid parameter.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter

internal class ActionReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    override val isEnabled: Boolean get() = feature.actionReporting

    fun reportWithUid(event: EventPath, uid: Uid) = event.reportUid(uid)

    fun reportWithParams(event: EventPath, vararg params: ReportParam) = event.reportParams(*params)

    fun report(event: EventPath, vararg params: ReportParam) = event.reportParams(*params)
}
