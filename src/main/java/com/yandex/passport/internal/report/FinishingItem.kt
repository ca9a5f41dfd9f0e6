/*
 * Reports the finishing flag as a "true" or "false" string.
 */
package com.yandex.passport.internal.report

class FinishingItem(isFinishing: Boolean) : ReportParam {
    override val name = "is_finishing"
    override val value = isFinishing.toString()
}
