/*
 * Sends authentication events with whatever parameters are given through the base Reporter, and
 * sends nothing while the feature's authReporting flag is false.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventPath
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportParam

internal class AuthReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    /**
     * Read on every report, so a flag change applies without making a new reporter.
     */
    override val isEnabled: Boolean get() = feature.authReporting

    /** Reports [event] with [params], in the form the screens call. */
    fun report(event: EventPath, vararg params: ReportParam) = event.reportParams(*params)
}
