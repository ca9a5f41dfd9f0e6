/*
 * Reports whether push permission is enabled, as true or false, under push_permission.
 */
package com.yandex.passport.internal.report

class PushPermissionReport(
    enabled: Boolean
) : ReportParam {

    override val value: String = enabled.toString()

    override fun shouldReport(): Boolean = true

    override val name: String = "push_permission"
}
