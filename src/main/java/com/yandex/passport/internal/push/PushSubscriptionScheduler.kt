package com.yandex.passport.internal.push

import android.content.Context
import com.yandex.passport.common.permission.Permission
import com.yandex.passport.common.permission.PermissionManager
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.properties.PassportProperties

/**
 * Enqueues push subscription work, choosing how it is enqueued from flags and permissions.
 */
class PushSubscriptionScheduler internal constructor(
    internal val context: Context,
    internal val properties: PassportProperties,
    internal val permissionManager: PermissionManager,
    internal val flagRepository: FlagResolverChain,
    private val subscriptionEnqueuePerformer: SubscriptionEnqueuePerformer,
) {

    /** What enqueues the subscription work, under the name the push service performer reads. */
    internal val subscriptionEnqueuer: SubscriptionEnqueuePerformer
        get() = subscriptionEnqueuePerformer

    /**
     * Returns this for chaining; enqueues nothing when properties.isEnabled is false.
     */
    fun enqueueSubscription(): PushSubscriptionScheduler = apply {
        if (properties.isEnabled) {
            subscriptionEnqueuePerformer.enqueue(flagRepository.getCasSubscribeEnqueuer(), SubscribeAllAction(context))
        }
    }

    /**
     * Unlike enqueueSubscription, this enqueues even when properties.isEnabled is false.
     */
    fun enqueueSubscriptionForAccount(masterAccount: PassportAccount) {
        subscriptionEnqueuePerformer.enqueue(flagRepository.getCasSubscribeEnqueuer(), SubscribeAccountAction(context, masterAccount))
    }

    // JOB_INTENT_SERVICE is used only when the modern subscriber flag is off and WAKE_LOCK is granted.
    private fun FlagResolverChain.getCasSubscribeEnqueuer(): EnqueueType {
        // The WAKE_LOCK permission is checked only when the flag is off, because ||
        // short-circuits.
        val usePermission =
            this.resolve(PassportFlags.modernPushSubscriber) || !permissionManager.hasPermission(Permission.WAKE_LOCK)
        // The enqueue type is resolved again on every call, so flag changes apply to later
        // enqueues.
        return if (usePermission) EnqueueType.COROUTINE else EnqueueType.JOB_INTENT_SERVICE
    }
}
