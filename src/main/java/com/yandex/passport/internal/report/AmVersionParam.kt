/*
 * Reports a fixed version string as "am_version"; EventReporter adds it to every event it sends.
 */
package com.yandex.passport.internal.report

internal object AmVersionParam : ReportParam {
    override val name: String = "am_version"
    override val value: String = "7.36.1"

    override fun shouldReport(): Boolean {
        return true
    }
}
