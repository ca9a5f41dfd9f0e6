package com.yandex.passport.internal.core.accounts

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.AccountsSnapshot

/**
 * Reads the SDK's system accounts afresh on every call: each account's password is its master
 * token, its user data the other columns of its [AccountItem].
 */
class ImmediateAccountsRetriever(
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
) : AccountsManager {

    @Throws(AccountsRetrievalException::class)
    override fun retrieve(): AccountsSnapshot {
        val rows = try {
            androidAccountManagerHelper.getAccountRows()
        } catch (e: SecurityException) {
            throw AccountsRetrievalException(e)
        }
        return AccountsSnapshot(rows)
    }
}
