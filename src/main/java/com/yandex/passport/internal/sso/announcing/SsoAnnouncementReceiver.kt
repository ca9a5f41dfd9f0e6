package com.yandex.passport.internal.sso.announcing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.sso.SsoApplicationsResolver

/**
 * The receiving side of [SsoAnnouncer]: an application of this one's SSO group tells that its
 * accounts changed, and this one takes in those it lacks from that application's provider, off the
 * main thread. An announcement whose sender [SsoApplicationsResolver] does not count in the group
 * is ignored.
 */
class SsoAnnouncementReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val sender = intent.getStringExtra(SsoAnnouncer.EXTRA_SENDER) ?: return
        if (!SsoApplicationsResolver(context).isAllowed(sender)) return
        val pendingResult = goAsync()
        Thread {
            try {
                DependencyContainer.getPassportProcessGlobalComponent().getSsoAccountsSyncHelper()
                    .syncAccount(sender, SsoAccountsSyncHelper.SyncOperation.INSERT)
            } catch (e: Exception) {
                if (Log2.isEnabled()) Log2.log(LogLevel2.DEBUG, null, "Failed to sync accounts with $sender", e)
            } finally {
                pendingResult.finish()
            }
        }.start()
    }
}
