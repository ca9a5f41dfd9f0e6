package com.yandex.passport.internal.core.accounts

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.content.Context
import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.AccountItem
import com.yandex.passport.internal.PassportNotifications
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.database.ChildrenDao
import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager
import com.yandex.passport.internal.storage.PreferenceStorage
import java.util.Locale

/**
 * Works with the system accounts the SDK keeps: each account's master token is its password, the
 * other columns of its [AccountItem] are its user data.
 */
class AndroidAccountManagerHelper internal constructor(
    val accountManager: AccountManager,
    private val accountsStore: AccountsStore,
    private val context: Context,
    private val eventReporter: EventReporter2,
    private val preferenceStorage: PreferenceStorage,
    private val clock: Clock,
    private val masterTokenTombstoneManager: MasterTokenTombstoneManager,
    private val extraUidsDao: ExtraUidsDao,
) {

    init {
        instance = this
    }

    /**
     * The account manager is reached through the application context; nothing to prepare here.
     */
    fun ensureAccess() = Unit

    /**
     * The SDK's system accounts, each as the row it is stored as.
     */
    fun getAccountRows(): List<AccountItem> {
        ensureAccess()
        return accountManager.getAccountsByType(PassportNotifications.ACCOUNT_TYPE).map { account ->
            AccountItem(
                account.name,
                accountManager.getPassword(account),
                accountManager.getUserData(account, KEY_UID),
                accountManager.getUserData(account, KEY_USER_INFO_BODY),
                accountManager.getUserData(account, KEY_USER_INFO_META),
                accountManager.getUserData(account, KEY_STASH_BODY),
                accountManager.getUserData(account, KEY_LEGACY_ACCOUNT_TYPE),
                accountManager.getUserData(account, KEY_LEGACY_AFFINITY),
                accountManager.getUserData(account, KEY_LEGACY_EXTRA_DATA_BODY),
            )
        }
    }

    fun setUserData(account: Account, key: String, value: String?) {
        ensureAccess()
        accountManager.setUserData(account, key, value)
    }

    /**
     * Writes every column of [row] but the name to its system account.
     */
    fun updateRow(row: AccountItem) {
        val account = row.toAccount()
        ensureAccess()
        accountManager.setPassword(account, row.token)
        setUserData(account, KEY_UID, row.uid)
        setUserData(account, KEY_USER_INFO_BODY, row.userInfoBody)
        setUserData(account, KEY_USER_INFO_META, row.userInfoMeta)
        setUserData(account, KEY_STASH_BODY, row.stashBody)
        setUserData(account, KEY_LEGACY_ACCOUNT_TYPE, row.legacyAccountType)
        setUserData(account, KEY_LEGACY_AFFINITY, row.legacyAffinity)
        setUserData(account, KEY_LEGACY_EXTRA_DATA_BODY, row.legacyExtraDataBody)
    }

    /**
     * Adds the system account of [row] when there is none yet, then writes its columns. True when
     * the account was added.
     */
    fun saveRow(row: AccountItem): Boolean {
        ensureAccess()
        val added = accountManager.addAccountExplicitly(row.toAccount(), row.token, null)
        updateRow(row)
        return added
    }

    /**
     * Clears the master token of the account, which keeps the rest of its data.
     */
    fun removeMasterToken(account: Account) {
        ensureAccess()
        accountManager.setPassword(account, null)
    }

    fun removeAccount(account: Account, callback: AccountManagerCallback<Bundle>) {
        ensureAccess()
        accountManager.removeAccount(account, null, callback, null)
    }

    /**
     * The SDK's database, as the account removal reaches it.
     */
    val databaseHelper: ExtraUidsDao
        get() = extraUidsDao

    /**
     * Forgets the children kept for the removed account [accountName].
     */
    fun clearExtraUids(accountName: String) {
        ChildrenDao(extraUidsDao.writableDatabase).deleteChildren(accountName)
    }

    companion object {
        const val KEY_UID = "uid"
        const val KEY_USER_INFO_BODY = "user_info_body"
        const val KEY_USER_INFO_META = "user_info_meta"
        const val KEY_STASH_BODY = "stash_body"
        const val KEY_LEGACY_ACCOUNT_TYPE = "legacy_account_type"
        const val KEY_LEGACY_AFFINITY = "legacy_affinity"
        const val KEY_LEGACY_EXTRA_DATA_BODY = "legacy_extra_data_body"

        /**
         * The helper created last.
         */
        lateinit var instance: AndroidAccountManagerHelper

        /**
         * Logins are compared without regard to case.
         */
        @JvmStatic
        fun normalizeLogin(login: String?): String? = login?.lowercase(Locale.US)
    }
}
