/*
 * Runs one push-subscription action on the IO dispatcher. doExecute fetches the PushManager from
 * its holder on each run, hands it to the given RegistrationAction, and then records a fixed
 * version string in preference storage. Each action maps to exactly one service call: unsubscribe,
 * subscribe, or subscribe for one specific account.
 */
package com.yandex.passport.internal.push

import app.usecase.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.storage.PreferenceStorage
import inject.InstanceHolder

internal class PassportPushRegistrationUseCase(coroutineDispatchers: CoroutineDispatchers,
                                               private val preferenceStorage: PreferenceStorage,
                                               private val pushSubscriptionManager: InstanceHolder<PushManager>) :
    UseCase<PassportPushRegistrationUseCase.RegistrationAction, Unit>(coroutineDispatchers.io) {
    override suspend fun doExecute(input: RegistrationAction) {
        val pushSubscriptionService = pushSubscriptionManager.get()
        input.execute(pushSubscriptionService)
        // The version is written only after the action returns, so if execute throws, the stored
        // version stays unchanged; the value is also only written when it differs.
        if ("7.36.1" != preferenceStorage.version) {
            preferenceStorage.version = "7.36.1"
        }
    }

    sealed class RegistrationAction {
        abstract suspend fun execute(pushSubscriptionService: PushSubscriptionService)

        object UnsubscribeAction : RegistrationAction() {
            override suspend fun execute(pushSubscriptionService: PushSubscriptionService) {
                pushSubscriptionService.unsubscribe()
            }
        }
        object ResubscribeAction : RegistrationAction() {
            override suspend fun execute(pushSubscriptionService: PushSubscriptionService) {
                pushSubscriptionService.subscribe()
            }
        }
        /**
         * Unlike the two singleton actions, this one carries the account it subscribes for.
         */
        class MasterAccountAction(val masterAccount: PassportAccount) : RegistrationAction() {
            override suspend fun execute(pushSubscriptionService: PushSubscriptionService) {
                pushSubscriptionService.subscribeForAccount(masterAccount)
            }
        }
    }
}
