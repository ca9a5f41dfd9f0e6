package com.yandex.passport.internal.report

/**
 * The name some callers give [EventPath], the path of a reported event.
 */
internal typealias ReportEvent = EventPath
