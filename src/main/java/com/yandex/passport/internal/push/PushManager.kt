/*
 * Keeps the push subscriptions of stored accounts in step by passing each request to
 * pushSubscriber. subscribe walks the master accounts from accountsRetriever. subscribeForAccount
 * forces a single account through. unsubscribe and onAccountRemove end subscriptions that have a
 * row in pushDao. pushSubscriber does the network requests and keeps pushDao current, so this
 * class holds no state of its own.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.dao.PushDao
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.util.Sha256Encoder

/**
 * The push subscriptions of all stored accounts: subscribes them, one account or all, and ends
 * them, through [pushSubscriber].
 */
internal class PushManager(
    private val properties: PassportProperties,
    private val pushSubscriber: PushSubscriber,
    private val accountsRetriever: AccountsRetriever,
    private val pushDao: PushDao,
    private val extraUidsDao: ExtraUidsDao,
    private val sha256Encoder: Sha256Encoder,
    private val notificationManagerHolder: NotificationManagerHolder,
    private val currentAccountManager: CurrentAccountManager,
    private val pushReporter: PushReporter,
    private val databaseHelper: DatabaseHelper,
    private val flagRepository: FlagResolverChain,
) : PushSubscriptionService {

    /**
     * Not forced, so PushSubscriber.subscribe returns early for an account whose uid and token
     * hash are already stored; only new accounts or a changed token cause a request.
     */
    override suspend fun subscribe() {
        // A failed request throws out of PushSubscriber.subscribe through getOrThrow, so the
        // accounts after it in this loop are left untried.
        for (account in accountsRetriever.retrieve().masterAccounts) {
            pushSubscriber.subscribe(account.uid, false)
        }
    }

    override suspend fun subscribeForAccount(account: PassportAccount) {
        // force is true, so the subscribe request is sent even when the same uid and token hash
        // are already stored.
        pushSubscriber.subscribe(account.uid, true)
    }

    override suspend fun unsubscribe() {
        // Goes over stored subscription rows rather than accounts, so each uid with a row is
        // reached, whether or not its account is still present.
        for (subscription in pushDao.all) {
            pushSubscriber.unsubscribe(subscription.uid)
        }
    }

    /**
     * Ends the subscription of a removed account.
     */
    fun onAccountRemove(uid: Uid) {
        // PushSubscriber.unsubscribe returns without a request when pushDao has no row for uid.
        pushSubscriber.unsubscribe(uid)
    }
}
