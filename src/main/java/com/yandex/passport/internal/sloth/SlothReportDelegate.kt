/*
 * Forwards the web flow's errors and events to the report sink and drops each one when the
 * reporting feature is off. The feature is checked on every call, so turning it on or off takes
 * effect at once.
 */
package com.yandex.passport.internal.sloth

import android.util.Log
import com.yandex.passport.internal.features.ReportingFeature
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.sloth.SlothEvent
import com.yandex.passport.sloth.dependencies.ReportDelegate
import java.io.IOException

internal class SlothReportDelegate(
    private val reporter: ReportSink,
    private val reportingFeature: ReportingFeature,
) : ReportDelegate {
    override fun reportError(throwable: Throwable) {
        if (!isReportingEnabled()) return

        val params = mutableMapOf<String, String>()
        // Network failures (IOException) are sent with only their message; other errors also carry
        // the full stack trace under "error".
        if (throwable !is IOException) {
            params["error"] = Log.getStackTraceString(throwable)
        }
        // A throwable without a message is reported with an empty message.
        params["message"] = throwable.message ?: ""

        reporter.send("show_unknown_error", params)
    }

    override fun reportEvent(identifier: String, params: Map<String, String>) {
        if (!isReportingEnabled()) return

        reporter.send(identifier, params)
    }

    override fun reportInteractorEvent(event: SlothEvent) {
        if (!isReportingEnabled()) return

        // An event of id "webam_canceled" is sent as "sloth.reportWebAmEvent.webam_canceled".
        reporter.send("sloth.reportWebAmEvent.${event.name.eventId}", event.data)
    }

    private fun isReportingEnabled(): Boolean {
        return reportingFeature.isEnabled()
    }
}
