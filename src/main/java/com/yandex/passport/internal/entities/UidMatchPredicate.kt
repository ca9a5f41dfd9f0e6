/*
 * Matches a PassportAccount when its accountFilter equals the AccountType held in uid.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.AccountType
import com.yandex.passport.internal.account.PassportAccount

class UidMatchPredicate(val uid: AccountType) : Function1<PassportAccount, Boolean> {

    override fun invoke(masterAccount: PassportAccount): Boolean =
        masterAccount.accountFilter == uid
}
