package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.AuthAccount
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2

/**
 * Saves a signed-in account: adds its system account, or updates the one of the same name, and
 * announces the change.
 */
class AccountsSaver(
    private val accountsUpdater: AccountsUpdater,
    private val accountsManager: AccountsManager,
    private val eventReporter: EventReporter2,
) {

    /**
     * [analyticsFrom] names where the sign-in came from; other applications hear of the change
     * only when [notifyOtherApps].
     */
    @JvmOverloads
    fun saveAccount(account: AuthAccount, analyticsFrom: String, notifyOtherApps: Boolean = true): AuthAccount {
        val added = accountsUpdater.databaseHelper.saveRow(account.accountRow)
        eventReporter.analyticsTracker.reportEvent(
            AnalyticsEvents.AuthEvent.saveModernAccount,
            mapOf("from" to analyticsFrom, "added" to added.toString())
        )
        accountsUpdater.accountsAnnouncer.announce(AnalyticsEvents.AuthEvent.saveModernAccount, notifyOtherApps)
        return account
    }

    companion object {
        /**
         * [saveAccount] in the form the mail sign-in calls it: a set bit 4 of [mask] leaves
         * [notifyOtherApps] at its default.
         */
        @JvmStatic
        fun saveAccount(saver: AccountsSaver, account: AuthAccount, analyticsFrom: String, notifyOtherApps: Boolean, mask: Int): AuthAccount =
            saver.saveAccount(account, analyticsFrom, if (mask and 4 != 0) true else notifyOtherApps)

        @JvmStatic
        fun `saveAccount$default`(saver: AccountsSaver, account: AuthAccount, analyticsFrom: String, notifyOtherApps: Boolean, mask: Int): AuthAccount =
            saveAccount(saver, account, analyticsFrom, notifyOtherApps, mask)
    }
}
