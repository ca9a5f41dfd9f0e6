/*
 * Legacy handler for a push-token refresh. When push subscription is enabled it enqueues a
 * token-changed action, choosing how that action runs from a feature flag and the WAKE_LOCK
 * permission.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.permission.Permission
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.methods.RpcMethod
import com.yandex.passport.internal.provider.ProviderDependencies
import com.yandex.passport.internal.push.EnqueueType
import com.yandex.passport.internal.push.PushAction

internal object LegacyPushServicePerformer : (ProviderDependencies, RpcMethod<*>) -> Unit {
    override fun invoke(provider: ProviderDependencies, method: RpcMethod<*>) {
        method as RpcMethod.OnInstanceIdTokenRefresh

        val pushToken = provider.pushToken

        if (pushToken.properties.isPushSubscriptionEnabled()) {
            pushToken.subscriptionEnqueuer.enqueue(
                type = if (pushToken.flagRepository.resolve(PassportFlags.modernPushSubscriber) ||
                    !pushToken.permissionManager.isGranted(Permission.WAKE_LOCK)
                ) {
                    EnqueueType.COROUTINE
                } else {
                    EnqueueType.JOB_INTENT_SERVICE
                },
                action = PushAction.TokenChangedAction(pushToken.context)
            )
        }
    }
}
