/*
 * Deletes an account's stored tokens from the current uid-keyed table and, if it exists, the
 * legacy login-keyed table. It then posts the uid to the database helper's live data, queues a
 * push subscription for the account and reports the drop. The row-based and uid-based entry points
 * first resolve a PassportAccount and then go through the same path. The two getters fetch from
 * the process-global container each time they are read, so they always return what that container
 * currently holds.
 */
package com.yandex.passport.internal.core.tokens

import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.database.AccountDatabaseHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.findAccountEntity
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.legacy.LegacyLogger

class TokensDropper(
    internal val databaseHelper: DatabaseHelper,
    private val legacyDatabaseHelper: AccountDatabaseHelper,
    internal val eventReporter: EventReporter,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    internal val accountsRetriever: AccountsRetriever
) {

    /** The process-wide updater that announces account changes. */
    internal val accountsUpdater: AccountsUpdater
        get() = DependencyContainer.getPassportProcessGlobalComponent().accountsUpdater

    /** The storage that keeps the current account's uid. */
    internal val currentAccountStorage: PreferenceStorage
        get() = DependencyContainer.getPassportProcessGlobalComponent().preferenceStorage

    fun dropTokens(masterAccount: PassportAccount) {
        val uid = masterAccount.uid
        // Removes every row whose uid column equals the serialized uid; if no row matches, nothing
        // is deleted and the notifications below still run.
        databaseHelper.tokensDao.writableDatabase().delete("tokens", "uid = ?", arrayOf(uid.serialize()))

        // Legacy storage keeps client tokens by account login
        val accountName = masterAccount.login
        LegacyLogger.debug("dropClientTokenByAccountName: accountName=$accountName")
        // The legacy delete runs only when its table is present, and its deleted-row count is only
        // logged, not checked.
        if (legacyDatabaseHelper.tokenTableExists()) {
            LegacyLogger.debug(
                "dropClientTokenByAccountName: rows=" +
                    legacyDatabaseHelper.writableDatabase.delete("token", "login = ?", arrayOf(accountName))
            )
        }
        // postValue hands the uid to observers later on the main thread, after both deletes have
        // finished.
        databaseHelper.errorLiveData.postValue(uid)
        pushSubscriptionScheduler.enqueueSubscriptionForAccount(masterAccount)
        eventReporter.reportTokensDropped(uid)
    }

    /**
     * [dropTokens] for the account a stored row holds; a row that holds none drops nothing.
     */
    fun dropTokens(accountEntity: AccountItem) {
        accountEntity.getPassportAccount()?.let { dropTokens(it) }
    }

    fun dropTokensByUid(uid: Uid) {
        // The account is found in a fresh snapshot by uid alone; the other lookup criteria are
        // passed as null.
        val snapshot = accountsRetriever.retrieveAccountsSnapshot()
        val account = snapshot.accounts.findAccountEntity(null, uid, null)
        // An unknown uid drops nothing and reports nothing.
        if (account != null) {
            dropTokens(account)
        }
    }
}
