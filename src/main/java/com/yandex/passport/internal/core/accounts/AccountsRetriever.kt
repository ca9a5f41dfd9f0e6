package com.yandex.passport.internal.core.accounts

import com.yandex.passport.api.exception.AccountsRetrievalException
import com.yandex.passport.internal.AccountsSnapshot
import com.yandex.passport.internal.helper.SsoVersionUpdater
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The accounts as the rest of the SDK reads them: the first read brings the SSO version up to
 * date (which may take accounts from other applications), every read goes to [immediateAccountsRetriever].
 */
class AccountsRetriever(
    private val immediateAccountsRetriever: AccountsManager,
    private val bootstrapHelper: SsoVersionUpdater,
) {
    private val bootstrapped = AtomicBoolean(false)

    @Volatile
    private var lastFetched: AccountsSnapshot? = null

    fun retrieve(): AccountsSnapshot {
        if (!bootstrapped.get()) {
            synchronized(bootstrapped) {
                if (!bootstrapped.get()) {
                    bootstrapHelper.updateSsoVersion()
                    bootstrapped.set(true)
                }
            }
        }
        return immediateAccountsRetriever.retrieve().also { lastFetched = it }
    }

    /**
     * The snapshot of the last read, or a new read when there was none.
     */
    @Throws(AccountsRetrievalException::class)
    fun getLastFetched(): AccountsSnapshot = lastFetched ?: retrieve()

    @get:JvmName("accountsSnapshot")
    val accountsSnapshot: AccountsSnapshot
        get() = retrieve()

    fun getAccountsSnapshot(): AccountsSnapshot = retrieve()

    fun retrieveAccountsSnapshot(): AccountsSnapshot = retrieve()

    fun retrieveAccounts(): AccountsSnapshot = retrieve()

    fun getAccounts(): AccountsSnapshot = retrieve()

    fun getSnapshot(): AccountsSnapshot = retrieve()
}
