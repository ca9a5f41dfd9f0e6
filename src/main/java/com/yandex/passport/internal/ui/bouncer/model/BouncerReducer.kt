/*
 * Computes the bouncer's next state from the current one and an action, mostly through copy() so
 * that untouched fields carry over. Screen actions replace uiState, challenge actions move
 * challengeState, and ResultAction and Dismiss set result.
 */
package com.yandex.passport.internal.ui.bouncer.model

import app.mvi.store.Reducer
import com.yandex.passport.internal.report.BouncerActionParam
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.reporters.AuthReporter
import com.yandex.passport.internal.ui.bouncer.report

/**
 * The bouncer's state after an action: screens to show, the result that ends it, and what the
 * sign-in has learnt so far (properties, accounts, challenge, phone number). Actions that only
 * start work in the middlewares leave the state as it is.
 */
internal class BouncerReducer(
    private val reporter: AuthReporter
) : Reducer<BouncerState, BouncerAction> {

    /**
     * For example, ChallengeFinished with isSuccess false keeps uiState and every other field and
     * sets challengeState to DENIED. With isSuccess true it sets PASSED instead.
     */
    override fun reduce(state: BouncerState, action: BouncerAction): BouncerState {
        // The report comes before the when, so every action is logged, including those the else
        // branch returns unchanged.
        reporter.report(BouncerReport.ModelReport.Reduce, BouncerActionParam(action))
        // LoadAccountsAction swaps in the new properties and shows a loading screen that can't be
        // cancelled. AccountsSortedAction replaces the whole state with the one it carries. Error
        // keeps every other field and swaps only uiState.
        return when (action) {
            is BouncerAction.LoadAccountsAction -> state.copy(
                loginProperties = action.loginProperties,
                uiState = BouncerUiState.Loading(canCancel = false)
            )
            is BouncerAction.UpdateProperties -> state.copy(loginProperties = action.loginProperties)
            is BouncerAction.AccountsSortedAction -> action.state
            is BouncerAction.ShowRoundabout -> state.copy(uiState = action.roundabout)
            is BouncerAction.UpdateState -> state.copy(uiState = action.sloth)
            is BouncerAction.NewUiState -> state.copy(uiState = action.fallback)
            is BouncerAction.ShowChallenge -> state.copy(
                uiState = action.challenge,
                challengeState = ChallengeStatus.REQUIRED
            )
            is BouncerAction.CheckConnection -> state.copy(uiState = action.checkConnection)
            is BouncerAction.ChallengeFinished -> state.copy(
                challengeState = if (action.isSuccess) ChallengeStatus.PASSED else ChallengeStatus.DENIED
            )
            is BouncerAction.StorePhoneNumber -> state.copy(phoneNumber = action.number)
            is BouncerAction.ResultAction -> state.copy(result = action.bouncerResult)
            is BouncerAction.Dismiss -> state.copy(result = BouncerResult.Dismissed)
            is BouncerAction.Error -> state.copy(
                uiState = BouncerUiState.Error(action.tag, action.description, action.th)
            )
            else -> state
        }
    }
}
