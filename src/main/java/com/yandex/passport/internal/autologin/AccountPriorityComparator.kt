/*
 * Sorts accounts by a numeric rank computed per account, in ascending order, so lower ranks come
 * first.
 */
package com.yandex.passport.internal.autologin

import com.yandex.passport.internal.account.PassportAccount

internal class AccountPriorityComparator<T>(
    private val autoLogin: AutoLoginController
) : Comparator<PassportAccount> {

    override fun compare(account1: PassportAccount, account2: PassportAccount): Int {
        val res1 = getAccountOrder(account1)
        val res2 = getAccountOrder(account2)

        return res1 compareTo res2
    }


    // Чем меньше значение, тем выше аккаунт в списке
    private fun getAccountOrder(account: PassportAccount): Int {
        return when {
            // The first matching branch wins, so a phone-verified social account ranks 1, not 2,
            // and a type-1 non-team account ranks 0 whatever its other flags.
            account.accountType.type == 1 && !account.uid.environment.isTeam -> 0
            account.isPhoneVerified -> 1
            account.isSocial -> 2
            account.accountType.type == 1 && account.uid.environment.isTeam -> 3
            else -> 4
        }
    }
}
