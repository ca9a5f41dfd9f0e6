/*
 * Reports experiment failures: a parse error with its reason text, and an update error with its
 * throwable. Both go through reportParams, so nothing is sent while experimentReporting is false.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ExperimentsReport
import com.yandex.passport.internal.report.ReasonReport
import com.yandex.passport.internal.report.ThrowableMessageReport
import com.yandex.passport.internal.report.ThrowableReport

internal class ExperimentReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    override val isEnabled: Boolean get() = feature.experimentReporting

    fun reportParseError(reason: String) {
        ExperimentsReport.ParseError.reportParams(
            ReasonReport(reason)
        )
    }

    /**
     * The throwable and its message go as two separate parameters, so the message shows as its own
     * field.
     */
    fun reportUpdateError(throwable: Throwable) {
        ExperimentsReport.UpdateError.reportParams(
            ThrowableReport(throwable),
            ThrowableMessageReport(throwable)
        )
    }
}
