/*
 * Turns each account-selection action into a login-start action that carries a successful result
 * for the chosen master account.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import app.mvi.store.FlowOperator
import com.yandex.passport.api.LoginScreen
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Stateless one-to-one mapping. Any other action type is dropped from this operator's output, and
 * two fields of BouncerResult.Success are passed as null.
 */
internal class SelectAccountMiddleware : FlowOperator<BouncerAction> {
    // A selected account starts the login on the carousel screen.
    override fun transform(actions: Flow<BouncerAction>) = actions
        .filterIsInstance<BouncerAction.AccountSelected>()
        .map { action ->
            BouncerAction.StartLogin(
                BouncerResult.Success(action.masterAccount, null, LoginScreen.CAROUSEL, null)
            )
        }
}
