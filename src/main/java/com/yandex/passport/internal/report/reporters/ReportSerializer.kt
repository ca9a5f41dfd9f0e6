package com.yandex.passport.internal.report.reporters

/**
 * How a result is written into a report.
 */
internal object ReportSerializer {
    /**
     * The result's own text.
     */
    val DEFAULT: (Any?) -> String = { it.toString() }
}
