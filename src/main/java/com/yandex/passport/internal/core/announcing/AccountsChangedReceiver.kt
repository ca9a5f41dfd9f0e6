package com.yandex.passport.internal.core.announcing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.legacy.LegacyLogger

/**
 * Hears that the accounts changed outside this application's SDK: the system's
 * android.accounts.LOGIN_ACCOUNTS_CHANGED when an account is added or removed in the account
 * manager, and the [AnnouncingHelper.ACTION_LOGIN_ACCOUNTS_CHANGED] another application sends.
 * Off the main thread, it logs the announcement as an [AnnounceRecord], reports it, and announces
 * the differences to this application ([AccountsAnnouncer.announceDifferences]); the other
 * applications heard the same broadcast, so they are not told again.
 */
class AccountsChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        Thread {
            try {
                val component = DependencyContainer.getPassportProcessGlobalComponent()
                val received = component.getClock().currentTimeMillis()
                val created = intent.getLongExtra(AnnouncingHelper.EXTRA_CREATED, received)
                val record = AnnounceRecord(
                    intent.action.orEmpty(),
                    intent.getStringExtra(AnnouncingHelper.EXTRA_REASON),
                    intent.getStringExtra(AnnouncingHelper.EXTRA_SENDER),
                    created,
                    received,
                    received - created,
                )
                LegacyLogger.log("onReceive: $record")
                component.getAnnouncingHelper().reportEvent(AnalyticsEvents.CoreEvent.announcementReceived)
                component.getAccountsChangesAnnouncer().announceDifferences(false)
            } finally {
                pendingResult.finish()
            }
        }.start()
    }
}
