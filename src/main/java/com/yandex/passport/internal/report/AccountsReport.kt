/*
 * Builds the report parameter that lists phonish accounts by their phone numbers, with the count
 * first.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish

internal class AccountsReport(
    accounts: List<Phonish>
) : ReportParam {

    override val name: String = "phonishes"

    /**
     * Two accounts with phones +1 and +2 give size=2:+1,+2, and an empty list gives size=0:.
     */
    override val value: String = accounts.joinToString(prefix = "size=${accounts.size}:", separator = ",") { it.phone }

    override fun shouldReport(): Boolean = true
}
