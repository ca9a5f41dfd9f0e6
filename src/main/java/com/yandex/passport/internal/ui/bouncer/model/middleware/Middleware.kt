package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import util.flow.withLatestFrom

/**
 * Starts the sign-in over (Reset): the accounts are loaded again with the properties cached in the
 * state; a state without them yields an Error action.
 */
internal class Middleware : FlowCombiner<BouncerAction, BouncerState> {

    override fun combine(actions: Flow<out BouncerAction>, states: Flow<out BouncerState>): Flow<BouncerAction> =
        withLatestFrom(actions.filterIsInstance<BouncerAction.Reset>(), states) { _, state ->
            val properties = state.loginProperties
            if (properties != null) {
                BouncerAction.LoadAccountsAction(properties)
            } else {
                BouncerAction.Error("Middleware", "No login properties in current state", null)
            }
        }
}
