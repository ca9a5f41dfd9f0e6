/*
 * Reports an integer count in decimal under "count", e.g. 3 becomes "3".
 */
package com.yandex.passport.internal.report

internal class CountParam(count: Int) : ReportParam {
    override val name: String = "count"
    override val value: String = count.toString()

    override fun shouldReport(): Boolean {
        return true
    }
}
