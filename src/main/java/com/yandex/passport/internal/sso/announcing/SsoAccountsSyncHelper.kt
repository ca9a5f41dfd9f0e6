package com.yandex.passport.internal.sso.announcing

import android.content.Context
import android.net.Uri
import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.core.accounts.AccountsManager
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.sso.AccountAction
import com.yandex.passport.internal.sso.SsoAccount
import com.yandex.passport.internal.sso.SsoExperimentDisabledException
import com.yandex.passport.internal.sso.SsoExperimentGate
import dagger.Lazy

/**
 * Exchanges accounts with the applications that share them: gives this application's accounts
 * and takes in those another application holds and this one lacks, saving each whole through
 * [accountsSaver] as a sign-in does.
 */
class SsoAccountsSyncHelper(
    private val context: Context,
    private val accountsManager: AccountsManager,
    private val ssoDisabler: SsoExperimentGate,
    private val accountsSaver: Lazy<AccountsSaver>,
) {
    enum class SyncOperation { BOOTSTRAP, INSERT }

    /**
     * This application's accounts, each as added now.
     */
    @Throws(SsoExperimentDisabledException::class)
    fun readAccounts(): List<SsoAccount> {
        checkEnabled()
        val now = System.currentTimeMillis()
        return accountsManager.retrieve().accounts.mapNotNull { row ->
            val uid = row.uid?.let { Uid.fromString(it) } ?: return@mapNotNull null
            SsoAccount(AccountAction(uid, (now / 1000).toInt(), AccountAction.ActionType.ADD, now), row)
        }
    }

    /**
     * Reads the accounts of the application [clientId] and takes them in.
     */
    @Throws(SsoExperimentDisabledException::class)
    fun syncAccount(clientId: String, operation: SyncOperation) {
        checkEnabled()
        val bundle = context.contentResolver.call(Uri.parse("content://$clientId.sso"), METHOD_GET_ACCOUNTS, null, null)
            ?: return
        sync(SsoAccount.unpackAccounts(bundle), clientId, operation)
    }

    /**
     * Adds each account of [newAccounts] that was added there and is missing here, with no SSO
     * announcement back: [callingApp] holds them already.
     */
    fun sync(newAccounts: List<SsoAccount>, callingApp: String, operation: SyncOperation) {
        if (ssoDisabler.isSsoDisabled()) {
            return
        }
        val known = accountsManager.retrieve().accounts.mapNotNull { it.uid }.toSet()
        for (account in newAccounts) {
            val authAccount = account.accountRow?.toPassportAccount() as? AuthAccount ?: continue
            if (account.accountAction.lastAction != AccountAction.ActionType.ADD) continue
            if (account.accountAction.uid.identifier in known) continue
            accountsSaver.get().saveAccount(authAccount, callingApp, false)
        }
    }

    private fun checkEnabled() {
        if (ssoDisabler.isSsoDisabled()) {
            throw SsoExperimentDisabledException()
        }
    }

    companion object {
        const val METHOD_GET_ACCOUNTS = "getAccounts"
    }
}
