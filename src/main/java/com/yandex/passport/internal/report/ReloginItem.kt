/*
 * Reports the relogin flag as a "true" or "false" string.
 */
package com.yandex.passport.internal.report

class ReloginItem(isRelogin: Boolean) : ReportParam {
    override val name = "is_relogin"
    override val value = isRelogin.toString()
}
