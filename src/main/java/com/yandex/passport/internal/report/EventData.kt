/*
 * Pairs an EventPath with the params of one event; iterating yields only those params, in list
 * order, never the path.
 */
package com.yandex.passport.internal.report

/**
 * Refers to some report event.
 */
internal open class EventData(val path: EventPath, val events: List<ReportParam>) : Iterable<ReportParam> {
    override fun iterator(): Iterator<ReportParam> {
        return events.iterator()
    }
}
