package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter

internal class ActionReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    /**
     * A getter, so each report checks the current actionReporting flag.
     */
    override val isEnabled: Boolean get() = feature.actionReporting
}
