package com.yandex.passport.sloth

import com.yandex.passport.sloth.dependencies.ReportDelegate

/**
 * Reports the events of a sloth session to the host's [analytics] under their event ids.
 */
class EventReporter(val analytics: ReportDelegate) {

    fun report(event: SlothEvent) {
        analytics.reportEvent(event.name.eventId, event.data)
    }
}
