package com.yandex.passport.internal.report

/**
 * The name some callers give [EventData], an event with its params, as [EventReporter.report]
 * takes it.
 */
internal typealias EventReport = EventData

/**
 * [EventReporter.report] under the name some callers use.
 */
internal fun EventReporter.submit(eventData: EventData) = report(eventData)

/**
 * [ReportParam.shouldReport] under the name some callers use.
 */
internal fun ReportParam.shouldBeReported(): Boolean = shouldReport()
