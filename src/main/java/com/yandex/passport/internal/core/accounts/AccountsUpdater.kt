package com.yandex.passport.internal.core.accounts

import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.os.Bundle
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer
import com.yandex.passport.internal.core.tokens.TokenRevoker
import com.yandex.passport.internal.report.reporters.AccountReportEvent
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.internal.stash.Cell

/**
 * Changes the stored accounts: their data, their stash, their master token, their removal. Every
 * change is announced, to this application and to the others.
 */
class AccountsUpdater internal constructor(
    val databaseHelper: AndroidAccountManagerHelper,
    internal val accountsAnnouncer: AccountsAnnouncer,
    private val eventReporter: EventReporter2,
    private val tokenRevoker: TokenRevoker,
    internal val accountReporter: AccountReporter,
) {

    interface RemoveAccountCallback {
        fun onSuccess()

        fun onFailure(ex: Exception)
    }

    /**
     * The callback the account manager's answer to a removal is handed to.
     */
    interface Callback : RemoveAccountCallback

    /**
     * Writes the account's data (user info, its meta, stash, master token) to its system account.
     */
    fun update(account: PassportAccount, event: AnalyticsEvents.Event) {
        databaseHelper.updateRow(account.accountRow)
        accountsAnnouncer.announce(event)
    }

    /**
     * Sets the given stash cells of the account (a null value removes the cell) and stores the
     * stash.
     */
    fun updateStash(account: PassportAccount, vararg values: Pair<Cell, String?>) {
        var stash = account.stash
        for ((cell, value) in values) {
            stash = stash.withEntry(cell, value)
        }
        databaseHelper.setUserData(account.account, AndroidAccountManagerHelper.KEY_STASH_BODY, stash.toJson())
        accountsAnnouncer.announce(AnalyticsEvents.CoreEvent.stashUpdating)
    }

    fun update(account: PassportAccount, vararg values: Pair<Cell, String?>) = updateStash(account, *values)

    fun updateStatus(account: PassportAccount, vararg values: Pair<Cell, String?>) = updateStash(account, *values)

    fun storeStash(account: PassportAccount, values: Array<Pair<Cell, String>>) = updateStash(account, *values)

    /**
     * The backend refused the account's master token: it is dropped from the account, which stays
     * (its owner signs in again), and [place] is reported.
     */
    fun updateAccount(account: PassportAccount, place: AccountReportEvent) {
        databaseHelper.removeMasterToken(account.account)
        accountReporter.reportAccountEvent(place, account.uid)
        accountsAnnouncer.announce(AnalyticsEvents.CoreEvent.masterTokenRemoving)
    }

    fun reportEvent(account: PassportAccount, place: AccountReportEvent) = updateAccount(account, place)

    fun reportError(account: PassportAccount, place: AccountReportEvent) = updateAccount(account, place)

    fun handleAccountFailure(account: PassportAccount, place: AccountReportEvent) = updateAccount(account, place)

    fun onAuthFailure(account: PassportAccount, place: AccountReportEvent) = updateAccount(account, place)

    /** The accounts of the system account manager as they are now, read afresh. */
    fun getAccountsSnapshot(): com.yandex.passport.internal.AccountsSnapshot =
        ImmediateAccountsRetriever(databaseHelper).retrieve()

    /**
     * A client token of the account was dropped: the account's listeners are told.
     */
    fun onClientTokenDropped(account: PassportAccount) {
        accountsAnnouncer.announce(AnalyticsEvents.CoreEvent.invalidate)
    }

    /**
     * Revokes the account's master token at the backend, then removes the system account. The
     * callback hears the account manager's answer; the removal is announced once it succeeded.
     * [shouldTryUseAmAuthority] and [revokePlace] only go to the log.
     */
    fun removeAccount(
        account: PassportAccount,
        callback: RemoveAccountCallback,
        shouldTryUseAmAuthority: Boolean,
        revokePlace: RevokePlace,
    ) {
        if (Log2.isEnabled()) {
            Log2.log(
                LogLevel2.DEBUG, null,
                "removeAccount: uid=${account.uid} amAuthority=$shouldTryUseAmAuthority place=${revokePlace.place}"
            )
        }
        tokenRevoker.revokeToken(account)
        databaseHelper.removeAccount(account.account, AccountManagerCallback<Bundle> { future ->
            try {
                if (future.result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {
                    accountsAnnouncer.announce(AnalyticsEvents.CoreEvent.accountRemoving)
                    callback.onSuccess()
                } else {
                    callback.onFailure(RuntimeException("Failed to remove account"))
                }
            } catch (e: Exception) {
                callback.onFailure(e)
            }
        })
    }
}
