/*
 * Runs a push action in one of two ways, chosen by EnqueueType: it converts the action to an
 * intent and hands it to PassportPushRegistrationService, or it converts it to a registration
 * action and runs the use case on the IO scope.
 */
package com.yandex.passport.internal.push

import android.content.Context
import androidx.core.app.JobIntentService
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import kotlinx.coroutines.launch

internal class SubscriptionEnqueuePerformer(
    private val context: Context,
    private val coroutineScopes: CoroutineScopes,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val passportPushRegistrationUseCase: PassportPushRegistrationUseCase
) {
    fun enqueue(type: EnqueueType, data: PushAction) {
        when (type) {
            EnqueueType.JOB_INTENT_SERVICE -> {
                val intent = data.toIntent()

                // JobIntentService expects each service class to keep one fixed job id on every
                // enqueue call, so this id must not change.
                JobIntentService.enqueueWork(
                    context,
                    PassportPushRegistrationService::class.java,
                    542961,
                    intent
                )
            }
            // The launched Job is discarded, so enqueue returns before registration finishes.
            EnqueueType.COROUTINE ->
                coroutineScopes.ioScope().launch(coroutineDispatchers.io) {
                    passportPushRegistrationUseCase.execute(data.toRegistrationAction())
                }
        }
    }
}
