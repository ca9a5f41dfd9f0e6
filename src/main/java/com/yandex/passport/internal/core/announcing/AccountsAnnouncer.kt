/*
 * Backs up the current account list and turns the resulting delta into change events for this app.
 * When the delta has changes and other apps should hear of it, it also records last actions and
 * sends an SSO backup announcement. announce first enqueues a push subscription, then runs the
 * locked diff, then passes the reason to the announcing helper.
 */
package com.yandex.passport.internal.core.announcing

import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.core.accounts.AccountsBackuper
import com.yandex.passport.internal.helper.AccountLastActionHelper
import com.yandex.passport.internal.push.PushSubscriptionScheduler
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer

/**
 * Уведомляет своё приложение и другие приложения, что список
 * аккаунтов изменился.
 */
internal class AccountsAnnouncer(
    val announcingHelper: AnnouncingHelper,
    private val accountsBackuper: AccountsBackuper,
    private val pushSubscriptionScheduler: PushSubscriptionScheduler,
    private val selfAnnouncer: SelfAnnouncer,
    private val ssoAnnouncer: SsoAnnouncer,
    private val accountLastActionHelper: AccountLastActionHelper
) {

    /**
     * Serializes announceDifferences, so concurrent callers cannot interleave backups and their
     * change events.
     */
    private val lock = Object()

    fun announceDifferences(sendMessageToOtherApps: Boolean) {
        synchronized(lock) {
            val accountsDelta = accountsBackuper.backup()
            // Own-app change events go out even when sendMessageToOtherApps is false.
            AccountChange.from(accountsDelta).forEach { selfAnnouncer.send(it) }

            // With an empty delta, other apps hear nothing.
            if (accountsDelta.hasChanges() && sendMessageToOtherApps) {
                accountLastActionHelper.updateLastActions(accountsDelta)
                ssoAnnouncer.announce(SsoAnnouncer.Action.BACKUP)
            }
        }
    }

    fun announce(reason: AnalyticsEvents.Event, sendMessageToOtherApps: Boolean = true) {
        pushSubscriptionScheduler.enqueueSubscription()

        announceDifferences(sendMessageToOtherApps)
        announcingHelper.announce(reason)
    }
}
