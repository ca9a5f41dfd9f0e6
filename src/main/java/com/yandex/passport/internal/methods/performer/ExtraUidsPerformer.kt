/*
 * Reads the extra uids stored for push subscription for the calling application's id and returns
 * them wrapped in a Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.database.ExtraUidsDao
import com.yandex.passport.internal.methods.RpcMethod

internal class ExtraUidsPerformer(
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val extraUidsForPushSubscriptionDao: ExtraUidsDao,
) : MethodPerformer<RpcMethod.GetUidsForPushSubscription> {

    override fun perform(method: RpcMethod.GetUidsForPushSubscription): Any {
        // runCatching turns any DAO exception into a failed Result instead of letting it escape
        // perform.
        return runCatching {
            // Only the current app's id is queried, passed as a one-element array.
            extraUidsForPushSubscriptionDao.getExtraUids(arrayOf(applicationDetailsProvider.appId))
        }
    }
}
