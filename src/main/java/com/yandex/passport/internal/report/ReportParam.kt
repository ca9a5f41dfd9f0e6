/*
 * One name-value pair that EventReporter merges into an event's parameter map; shouldReport
 * defaults to true.
 */
package com.yandex.passport.internal.report

internal interface ReportParam {
    val name: String
    val value: String
    fun shouldReport(): Boolean = true
}
