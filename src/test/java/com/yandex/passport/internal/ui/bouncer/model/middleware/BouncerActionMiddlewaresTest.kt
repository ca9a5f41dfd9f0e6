/*
 * Checks two middlewares of the bouncer's action flow by feeding them fixed flows and collecting
 * the output into a list. ChallengeFinishMiddleware is expected to ignore unrelated actions and to
 * turn a finished challenge into an AccountsSortedAction or a Dismissed result, chosen by its
 * flag. Middleware.combine is expected to turn Reset into a reload of accounts with the state's
 * login properties.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import com.yandex.passport.internal.properties.LoginProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BouncerActionMiddlewaresTest {

    @Test
    fun finishedChallengeRoutesOnOrDismisses() = runBlocking {
        val state = BouncerState(uiState = BouncerUiState.Loading(canCancel = true))
        val out = ChallengeFinishMiddleware().transform(
            flowOf(
                BouncerAction.Dismiss,
                BouncerAction.ChallengeFinished(state, true),
                BouncerAction.ChallengeFinished(state, false),
            )
        ).toList()

        // Dismiss yields nothing. ChallengeFinished(state, true) maps to AccountsSortedAction of
        // that same state, and ChallengeFinished(state, false) maps to a Dismissed result, in
        // input order.
        assertEquals(
            listOf(
                BouncerAction.AccountsSortedAction(state),
                BouncerAction.ResultAction(BouncerResult.Dismissed),
            ),
            out
        )
    }

    @Test
    fun resetReloadsAccountsWithCachedProperties() = runBlocking {
        val properties = LoginProperties.Builder().build()
        val reset = flowOf(BouncerAction.Reset)

        assertEquals(
            listOf<BouncerAction>(BouncerAction.LoadAccountsAction(properties)),
            Middleware().combine(reset, flowOf(BouncerState(loginProperties = properties))).toList()
        )
        // A state with no login properties leaves nothing to reload with, so exactly one Error
        // action is expected.
        val withoutProperties = Middleware().combine(reset, flowOf(BouncerState())).toList()
        assertTrue(withoutProperties.single() is BouncerAction.Error)
    }
}
