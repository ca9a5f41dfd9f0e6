/*
 * Adds no event methods; its reports go through the base Reporter helpers and are dropped unless
 * the feature's diagnosticReporting flag is on.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter

internal class DiagnosticReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    override val isEnabled: Boolean get() = feature.diagnosticReporting
}
