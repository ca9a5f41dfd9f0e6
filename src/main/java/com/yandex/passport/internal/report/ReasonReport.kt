/*
 * Wraps a reason text from the caller as the reason parameter, passed through unchanged and always
 * reported.
 */
package com.yandex.passport.internal.report

internal class ReasonReport(value: String) : ReportParam {
    override val value: String = value

    override val name: String = "reason"

    override fun shouldReport(): Boolean = true
}
