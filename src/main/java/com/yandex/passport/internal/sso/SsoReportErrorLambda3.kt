/*
 * Wraps an analytics reporter as an Exception callback that reports each exception under the same
 * event name SsoReportErrorLambda1 and 2 use.
 */
package com.yandex.passport.internal.sso

import com.yandex.metrica.IReporterInternal
import com.yandex.passport.internal.analytics.AnalyticsEvents

class SsoReportErrorLambda3(
    @JvmField val reporter: IReporterInternal
) : (Exception) -> Unit {

    override fun invoke(ex: Exception) {
        reporter.reportError(AnalyticsEvents.ErrorEvent.selfApplicationTrustedLoadApplicationInfoError.eventName, ex)
    }
}
