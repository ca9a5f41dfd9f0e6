/*
 * Builds one sink call per event: the dotted path as event name and a flat name-to-value map of
 * event params plus common params.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.features.ReportingFeature

/**
 * Accepts [EventData] and forwards it, together with the common params,
 * to [reporter].
 */
internal class EventReporter(
    private val reporter: ReportSink,
    private val commonParamsProvider: ReportContext,
    private val feature: ReportingFeature
) {
    fun report(eventData: EventData) {
        // With reporting disabled nothing is built or sent.
        if (!feature.isEnabled()) return

        val eventPathReport = eventData.path.toString()

        val commonReportParams = listOf(
            AmVersionParam,
            AppSignatureParam(commonParamsProvider.lazyName.value)
        ).toMutableList()

        // Each stored experiment except the "__last__updated__time" entry becomes an
        // ExperimentReport param.
        commonParamsProvider.experimentsHolder.preferences.all.forEach { experiment ->
            if ("__last__updated__time" != experiment.key) {
                commonReportParams.add(ExperimentReport(experiment.key, experiment.value))
            }
        }

        // associate keeps the last value for a repeated name, so a common param overrides an event
        // param of the same name, e.g. an event's "app_signature".
        val params: Map<String, String> = (eventData.events + commonReportParams).associate { it.name to it.value }

        reporter.send(eventPathReport, params)
    }
}
