/*
 * Reports the account-list Presentation under "account_list_show_mode", using whatever text that
 * value's toString returns.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.api.Presentation

internal class AccountListShowModeParam(accountListShowMode: Presentation) : ReportParam {
    override val name: String = "account_list_show_mode"
    override val value: String = accountListShowMode.toString()

    override fun shouldReport(): Boolean {
        return true
    }
}
