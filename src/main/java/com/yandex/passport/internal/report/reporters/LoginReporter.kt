/*
 * Adds no methods; the base Reporter helpers send login events only while the feature's
 * loginReporting flag is on.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter

internal class LoginReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    override val isEnabled: Boolean get() = feature.loginReporting
}
