/*
 * Turns each FinishRegistration action into a new fallback UI state for that action's account,
 * built from the login properties in the latest state when the action arrives.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowCombiner
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.flow.withLatestFrom

/**
 * Обрабатывает FinishRegistration с помощью кэшированного в state loginProperties.
 */
internal class FinishRegistrationMiddleware : FlowCombiner<BouncerAction, BouncerState> {
    override fun combine(
        actions: Flow<out BouncerAction>,
        state: Flow<out BouncerState>
    ): Flow<BouncerAction> {
        // Narrows the action stream by hand to FinishRegistration, so reduce gets that type
        // without a cast.
        val filtered = FilteredLoginFlow(actions)
        // Each FinishRegistration action is paired with the latest state
        return withLatestFrom(filtered, state, ::reduce)
    }

    /**
     * A cold flow: each collect subscribes to the actions again, and the order of actions is kept.
     */
    private class FilteredLoginFlow(val actions: Flow<BouncerAction>) : Flow<BouncerAction.FinishRegistration> {
        override suspend fun collect(collector: FlowCollector<BouncerAction.FinishRegistration>) {
            actions.collect(FilteredLoginCollector(collector))
        }

        private class FilteredLoginCollector(val collector: FlowCollector<BouncerAction.FinishRegistration>) : FlowCollector<BouncerAction> {
            override suspend fun emit(action: BouncerAction) {
                // Every other action is dropped here rather than passed on, so withLatestFrom
                // never sees it.
                if (action is BouncerAction.FinishRegistration) {
                    collector.emit(action)
                }
            }
        }
    }

    private fun reduce(action: BouncerAction.FinishRegistration, state: BouncerState): BouncerAction {
        // With no cached properties no fallback can be built, so an Error action is emitted
        // instead.
        val properties = state.loginProperties ?: return BouncerAction.Error("FinishRegistrationActor", "No login properties in current state", null)
        // The fallback shows the classic screens for the finishing account, which can't be changed
        // there; going back stays allowed and the experiments start empty.
        return BouncerAction.NewUiState(
            BouncerUiState.Fallback(
                properties = properties,
                frozenExperiments = ExperimentsState(mapOf(), false, false),
                canGoBack = true,
                selectedAccount = action.account,
                isAccountChangeAllowed = false,
                isRelogin = action.isRelogin,
            )
        )
    }
}
