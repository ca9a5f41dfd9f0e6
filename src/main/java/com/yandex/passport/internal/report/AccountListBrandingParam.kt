/*
 * Reports the account-list Label as "account_list_branding"; e.g. Label.Empty becomes
 * "WhiteLabel", and any Label.Custom, whatever it carries, becomes "Custom".
 */
package com.yandex.passport.internal.report

import com.yandex.passport.api.Label

internal class AccountListBrandingParam(accountListShowMode: Label) : ReportParam {
    override val name: String = "account_list_branding"

    override val value: String = when (accountListShowMode) {
        is Label.Custom -> "Custom"
        Label.Empty -> "WhiteLabel"
        Label.Default -> "Yandex"
    }

    override fun shouldReport(): Boolean {
        return true
    }
}
