/*
 * Sends an account event as a master-token TokenDropped report, with the event's formatted message
 * as the reason and the uid when one is given, and also writes a debug log line. The report is
 * sent only while the account-reporting flag is on; report just forwards to reportAccountEvent.
 */
package com.yandex.passport.internal.report.reporters

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.MasterTokenReport
import com.yandex.passport.internal.report.ReasonReport
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.UidItem

internal class AccountReporter(
    eventReporter: EventReporter,
    private val feature: ReportingFeature
) : Reporter(eventReporter) {
    override val isEnabled: Boolean get() = feature.accountReporting

    fun reportAccountEvent(place: AccountReportEvent, uid: Uid?, extra: String? = null) {
        val params = mutableListOf<ReportParam>()
        params.add(ReasonReport(place.formatMessage(extra)))
        // A null uid leaves the uid parameter out instead of sending an empty one.
        uid?.let {
            params.add(UidItem(it))
        }

        // Every account event goes under TokenDropped, whatever place is given; reportParams drops
        // it when isEnabled is false.
        MasterTokenReport.TokenDropped.reportParams(
            *params.toTypedArray()
        )

        // The debug log gets the message without the extra part.
        if (Log2.isEnabled()) {
            // This log does not check isEnabled, so it is written even while reporting is off.
            Log2.log(LogLevel2.DEBUG, null, place.formatMessage(null))
        }
    }

    /**
     * [reportAccountEvent] under the names the SSO writer passes.
     */
    fun report(event: AccountReportEvent, value: Uid?, additional: String?) = reportAccountEvent(event, value, additional)
}
