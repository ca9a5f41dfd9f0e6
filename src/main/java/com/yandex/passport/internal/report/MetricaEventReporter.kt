package com.yandex.passport.internal.report

import com.yandex.metrica.IReporterInternal

/**
 * A wrapper around Metrica, used to report events.
 */
internal class MetricaEventReporter(private val reporter: IReporterInternal) : ReportSink {

    override fun send(event: String, paramsMap: Map<String, String>) {
        // mapValues builds a new map, so the reporter never receives the caller's map instance.
        reporter.reportEvent(event, paramsMap.mapValues { it.value })
    }
}
