/*
 * Output point for reports: send takes an event name and a map of text parameters.
 */
package com.yandex.passport.internal.report

internal interface ReportSink {
    fun send(name: String, data: Map<String, String>)
}
