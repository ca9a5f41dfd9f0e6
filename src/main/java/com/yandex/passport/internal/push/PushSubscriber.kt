package com.yandex.passport.internal.push

import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.dao.PushDao
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest
import com.yandex.passport.internal.report.reporters.PushReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.util.Sha256Encoder
import kotlinx.coroutines.runBlocking

/**
 * Subscribes stored accounts to pushes with the device's push token, and unsubscribes them; each
 * subscription is kept in [pushDao] with the hash of the token it was made with.
 */
internal class PushSubscriber(
    private val subscribeRequest: PushSubscribeRequest,
    private val unsubscribeRequest: PushUnsubscribeRequest,
    private val pushDao: PushDao,
    private val accountsUpdater: AccountsUpdater,
    private val timeDispatcher: PushSubscriptionTimeDispatcher,
    private val sha256Encoder: Sha256Encoder,
    private val preferenceStorage: PreferenceStorage,
    private val pushReporter: PushReporter,
) {

    /**
     * Whether the account [uid] is subscribed, so that its pushes may be shown.
     */
    fun isAccountAvailable(uid: Uid): Boolean = pushDao.findByUid(uid) != null

    /**
     * Subscribes the stored account [uid] with the device's push token. Unless [force], an account
     * already subscribed with this token is left as it is.
     */
    fun subscribe(uid: Uid, force: Boolean) {
        val account = accountsUpdater.databaseHelper.getAccountRows()
            .firstNotNullOfOrNull { row -> row.getPassportAccount()?.takeIf { it.uid == uid } }
            ?: return
        val pushToken = Tasks.await(FirebaseMessaging.getInstance().token)
        val subscription = PushSubscription(uid, sha256Encoder.sha256Base64(pushToken))
        if (!force && pushDao.exists(subscription)) {
            return
        }
        runBlocking {
            subscribeRequest.execute(
                PushSubscribeRequest.Params(uid.environment, account.credentials, pushToken, SDK_VERSION, false)
            )
        }.getOrThrow()
        pushDao.insert(subscription)
    }

    /**
     * Ends the subscription of the account [uid], if it has one.
     */
    fun unsubscribe(uid: Uid) {
        if (pushDao.findByUid(uid) == null) {
            return
        }
        runBlocking {
            unsubscribeRequest.execute(PushUnsubscribeRequest.Params(uid.environment, uid))
        }.getOrThrow()
        pushDao.delete(uid)
    }

    private companion object {
        const val SDK_VERSION = "7.36.1"
    }
}
