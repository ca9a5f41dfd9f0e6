/*
 * Picks the current account from a fresh accounts snapshot by the uid and login saved in
 * preference storage, exposing it as a property, a state flow and getters; clear wipes both keys
 * and the flow.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.flow.MutableStateFlow

internal open class CurrentAccountManager(
    internal val preferenceStorage: PreferenceStorage,
    private val accountsRetriever: AccountsRetriever,
) {

    /**
     * Recomputed on every read, so each access retrieves a new snapshot; nothing is cached.
     */
    open val currentAccount: PassportAccount?
        get() = selectAccount(accountsRetriever.retrieve())

    /**
     * Seeded once at construction; only clear updates it here, so it can lag behind the property.
     */
    val currentAccountFlow = MutableStateFlow(currentAccount)

    /**
     * Looks the account up by the stored uid first and falls back to the stored login.
     */
    open fun selectAccount(accountsSnapshot: AccountsSnapshot): PassportAccount? {
        val uid = preferenceStorage.uid
        if (uid != null) {
            val account = AccountsSnapshot.findAccountEntity(accountsSnapshot.accounts, null, uid, null)
            if (account != null) {
                return account
            }
        }
        // Reached when no uid is stored or the uid matches no account in the snapshot.
        val loginValue = preferenceStorage.login
        if (loginValue != null) {
            return AccountsSnapshot.findAccountEntity(accountsSnapshot.accounts, null, null, loginValue)
        }
        return null
    }

    /** [currentAccount], read afresh, under the name the account switch calls. */
    @JvmName("readCurrentAccount")
    fun getCurrentAccount(): PassportAccount? = currentAccount

    /** [currentAccount] under the name the deeplink task reads. */
    fun getAccount(): PassportAccount? = currentAccount

    open fun clear() {
        preferenceStorage.login = null
        preferenceStorage.uid = null
        currentAccountFlow.value = null
    }

    /**
     * Prefers the stored uid, so no snapshot is read when one is saved.
     */
    open fun getUid(): Uid? {
        return preferenceStorage.uid
            ?: currentAccount?.uid
    }
}
