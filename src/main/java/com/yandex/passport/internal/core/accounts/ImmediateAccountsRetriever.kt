package com.yandex.passport.internal.core.accounts

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.PassportNotifications

/**
 * Reads the SDK's system accounts afresh on every call: each account's password is its master
 * token, its user data the other columns of its [AccountItem].
 */
class ImmediateAccountsRetriever(
    private val androidAccountManagerHelper: AndroidAccountManagerHelper,
) : AccountsManager {

    @Throws(AccountsRetrievalException::class)
    override fun retrieve(): AccountsSnapshot {
        val accountManager = androidAccountManagerHelper.accountManager
        val rows = try {
            androidAccountManagerHelper.ensureAccess()
            accountManager.getAccountsByType(PassportNotifications.ACCOUNT_TYPE).map { account ->
                AccountItem(
                    account.name,
                    accountManager.getPassword(account),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_UID),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_USER_INFO_BODY),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_USER_INFO_META),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_STASH_BODY),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_LEGACY_ACCOUNT_TYPE),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_LEGACY_AFFINITY),
                    accountManager.getUserData(account, AndroidAccountManagerHelper.KEY_LEGACY_EXTRA_DATA_BODY),
                )
            }
        } catch (e: SecurityException) {
            throw AccountsRetrievalException(e)
        }
        return AccountsSnapshot(rows)
    }
}
