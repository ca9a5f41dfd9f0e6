/*
 * Turns each finished challenge action from the incoming flow into one follow-up action; every
 * other action type is dropped by the filter.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class ChallengeFinishMiddleware : FlowOperator<BouncerAction> {
    override fun transform(actions: Flow<BouncerAction>): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.ChallengeFinished>().map { action ->
            if (action.isSuccess) {
                BouncerAction.AccountsSortedAction(action.accounts)
            } else {
                BouncerAction.ResultAction(BouncerResult.Dismissed)
            }
        }
}
