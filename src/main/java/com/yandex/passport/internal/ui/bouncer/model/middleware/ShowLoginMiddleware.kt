/*
 * Turns each ShowMansion action into a NewUiState carrying a Fallback screen, the native sign-in
 * screen. Every other action is dropped, so this operator emits one state per ShowMansion and
 * nothing else. AccountMiddleware produces ShowMansion when no uid is asked for and there are no
 * accounts, or after the challenge has been handled.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.internal.features.SlothFeature
import com.yandex.passport.internal.flags.experiments.ExperimentsState
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Shows the native sign-in screen (ShowMansion) with what the bouncer knows of the accounts.
 */
internal class ShowLoginMiddleware(
    private val slothFeature: SlothFeature,
    private val passportProperties: PassportProperties,
) : FlowOperator<BouncerAction> {

    /**
     * Apart from the frozen experiments, every field is copied from the action. The experiments
     * are always an empty map with both flags false. For example, AccountMiddleware with no uid,
     * no accounts and no parameters gives a Fallback with an empty account list, no selected
     * account, account change allowed and isRelogin false.
     */
    override fun transform(upstream: Flow<out BouncerAction>): Flow<BouncerAction> =
        upstream.filterIsInstance<BouncerAction.ShowMansion>().map { action ->
            BouncerAction.NewUiState(
                BouncerUiState.Fallback(
                    properties = action.properties,
                    frozenExperiments = ExperimentsState(mapOf(), false, false),
                    canGoBack = action.canGoBack,
                    masterAccounts = action.masterAccounts,
                    selectedAccount = action.selectedAccount,
                    isAccountChangeAllowed = action.isAccountChangeAllowed,
                    isRelogin = action.isRelogin,
                )
            )
        }
}
