/*
 * Reports the shown accounts as one string under "accounts": a size prefix, then one parenthesised
 * entry per account.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount

internal class AccountsParam(accounts: List<DefaultAccount>) : ReportParam {
    override val name: String = "accounts"

    /**
     * Two accounts give "size=2:(type=…, name=…, hasPlus=…, variant=…),(…)"; an empty list gives
     * just "size=0:".
     */
    override val value: String = accounts.joinToString(separator = ",", prefix = "size=${accounts.size}:") { account ->
        "(type=${account.masterAccount.accountFilter}, name=${account.primaryDisplayName}, hasPlus=${account.hasPlus}, " +
            "variant=${account.variant})"
    }

    override fun shouldReport(): Boolean {
        return true
    }
}
