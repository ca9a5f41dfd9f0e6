/*
 * Replaces the set of extra uids that the calling package has selected for push subscription and
 * tells the push manager about uids that drop out. The new selection is stored through
 * ExtraUidsDao under the package name. Each previously selected uid is then checked against the
 * new selection and the accounts snapshot.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.util.runBlockingCatching
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.methods.RpcMethod.SetUidsForPushSubscription
import com.yandex.passport.internal.push.PushManager
import javax.inject.Provider

internal open class PushSubscribePerformer(
    val accountsRetriever: AccountsRetriever,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val extraUidsForPushSubscriptionDao: ExtraUidsDao,
    val pushManager: Provider<PushManager>,
) : MethodPerformer<SetUidsForPushSubscription> {

    override fun perform(method: SetUidsForPushSubscription): Any? = runBlockingCatching {
        // Converting to a set drops duplicate uids, so the list written back holds each uid once.
        val uids = method.uidsArgument.value.toSet()
        val currentUids = extraUidsForPushSubscriptionDao.getSelectedUids(applicationDetailsProvider.packageName)
        // When the selection is unchanged, nothing is written and no push manager call is made.
        if (uids == currentUids) return@runBlockingCatching

        extraUidsForPushSubscriptionDao.putUids(applicationDetailsProvider.packageName, uids.toList())

        // Only uids that were dropped from the selection and are absent from the accounts snapshot
        // are passed to onAccountRemove.
        for (uid in currentUids) {
            if (uid !in uids &&
                !accountsRetriever.accountsSnapshot.hasAccountWithUid(uid)
            ) {
                // The PushManager is obtained from its Provider only when a uid actually needs
                // this call.
                pushManager.get().onAccountRemove(uid)
            }
        }
    }
}
