/*
 * Reports the can-go-back flag as a "true" or "false" string.
 */
package com.yandex.passport.internal.report

class CanGoBackItem(canGoBack: Boolean) : ReportParam {
    override val name = "can_go_back"
    override val value = canGoBack.toString()
}
