/*
 * Reports a throwable's full stack trace, as printStackTrace writes it, as one text value under
 * throwable.
 */
package com.yandex.passport.internal.report

import java.io.PrintWriter
import java.io.StringWriter

internal class ThrowableReport(th: Throwable) : ReportParam {

    override val name: String = "throwable"

    override val value: String

    init {
        val sw = StringWriter()
        val pw = PrintWriter(sw)

        th.printStackTrace(pw)
        // Flushing puts all of the printed trace into the StringWriter before it is read.
        pw.flush()

        value = sw.toString()
    }

    override fun shouldReport(): Boolean = true
}
