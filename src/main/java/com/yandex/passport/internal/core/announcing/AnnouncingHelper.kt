/*
 * Sends the cross-application account announcement. announce() stamps the broadcast with the
 * current time, the reason and the sending package, sends it, and records an announcementSent
 * analytics event; reportEvent() only records. AccountsChangedReceiver reads these same extra
 * keys, so the keys and the action form a contract between applications.
 */
package com.yandex.passport.internal.core.announcing

import android.content.Context
import android.content.Intent
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.internal.analytics.EventReporter2

/**
 * Tells other applications that the list of accounts changed, with the broadcast that the
 * manifest's AccountsChangedReceiver listens to, and reports that it was sent.
 */
class AnnouncingHelper(
    private val context: Context,
    private val clock: Clock,
    private val eventReporter: EventReporter2,
) {

    fun announce(reason: AnalyticsEvents.Event) {
        // The time is read once, before sending. A receiver subtracts it from its own clock to get
        // the delivery delay: created 1000 and received 1250 give 250 ms.
        val created = clock.currentTimeMillis()
        val intent = Intent(ACTION_LOGIN_ACCOUNTS_CHANGED)
            .putExtra(EXTRA_REASON, reason.eventName)
            .putExtra(EXTRA_SENDER, context.packageName)
            .putExtra(EXTRA_CREATED, created)
        context.sendBroadcast(intent)
        eventReporter.analyticsTracker.reportEvent(
            AnalyticsEvents.CoreEvent.announcementSent,
            mapOf(EXTRA_REASON to reason.eventName, EXTRA_SENDER to context.packageName)
        )
    }

    /**
     * Reports [event] without announcing anything.
     */
    fun reportEvent(event: AnalyticsEvents.Event) {
        eventReporter.analyticsTracker.reportEvent(event, emptyMap())
    }

    companion object {
        const val ACTION_LOGIN_ACCOUNTS_CHANGED = "com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED"
        const val EXTRA_REASON = "reason"
        const val EXTRA_SENDER = "sender"
        const val EXTRA_CREATED = "created"
    }
}
