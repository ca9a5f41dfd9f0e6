package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter

internal class AuthReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    /**
     * Evaluated per report, so it follows authReporting at call time.
     */
    override val isEnabled: Boolean get() = feature.authReporting
}
