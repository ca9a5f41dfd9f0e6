/*
 * Wraps an analytics reporter as an Exception callback, and each call reports the exception under
 * the selfApplicationTrustedLoadApplicationInfoError event name.
 */
package com.yandex.passport.internal.sso

import com.yandex.metrica.IReporterInternal
import com.yandex.passport.internal.analytics.AnalyticsEvents

class SsoReportErrorLambda1(
    @JvmField val reporter: IReporterInternal
) : (Exception) -> Unit {

    override fun invoke(ex: Exception) {
        reporter.reportError(AnalyticsEvents.ErrorEvent.selfApplicationTrustedLoadApplicationInfoError.eventName, ex)
    }
}
