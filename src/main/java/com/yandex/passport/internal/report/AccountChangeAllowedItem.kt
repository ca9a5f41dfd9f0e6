/*
 * Reports the account-change permission flag as a "true" or "false" string parameter.
 */
package com.yandex.passport.internal.report

class AccountChangeAllowedItem(isAccountChangeAllowed: Boolean) : ReportParam {
    override val name = "is_account_change_allowed"
    override val value = isAccountChangeAllowed.toString()
}
