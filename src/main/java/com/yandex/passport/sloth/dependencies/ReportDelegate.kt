/*
 * Sink for named events with string data, for errors, and for interactor-level SlothEvent values.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.SlothEvent

interface ReportDelegate {
    fun reportEvent(name: String, data: Map<String, String>)

    fun reportError(error: Throwable)

    fun reportInteractorEvent(event: SlothEvent)
}
