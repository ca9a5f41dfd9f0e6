package com.yandex.passport.internal.ui.bouncer.model

import app.mvi.store.WishMapper
import com.yandex.passport.internal.report.BouncerActionParam
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.reporters.AuthReporter
import com.yandex.passport.internal.ui.bouncer.report

/**
 * Turns what the bouncer's screens ask for ([BouncerAction2]) into model actions, reporting each
 * mapping.
 */
internal class ReportingMiddleware(
    private val reporter: AuthReporter
) : WishMapper<BouncerAction2, BouncerState, BouncerAction> {

    override fun map(wish: BouncerAction2, currentState: BouncerState): BouncerAction {
        val action = when (wish) {
            is BouncerAction2.ActivityOpen -> BouncerAction.LoadAccountsAction(wish.loginProperties)
            // "Add account" on the account list: the login screen, for a new account.
            BouncerAction2.Dismiss -> currentState.loginProperties?.let { BouncerAction.ShowMansion(it, isRelogin = false) }
                ?: BouncerAction.Error("ReportingMiddleware", "No login properties in current state", null)
            // Leaving a screen that can't go back ends the sign-in.
            BouncerAction2.Skip -> BouncerAction.ResultAction(BouncerResult.Cancelled)
            // Retrying starts the sign-in over with the same properties.
            BouncerAction2.Retry -> BouncerAction.Reset
            is BouncerAction2.DeleteAccount -> BouncerAction.DeleteAccount(wish.accountToDelete)
            is BouncerAction2.ChallengeResult -> BouncerAction.ChallengeFinished(currentState, wish.result)
            is BouncerAction2.FallbackResult -> BouncerAction.ProcessFallbackResult(wish.code, wish.data)
            // Back online: the registration of the chosen account goes on.
            BouncerAction2.Finish -> {
                val parameters = currentState.bouncerParameters
                val account = parameters?.selectedAccount
                if (account != null) {
                    BouncerAction.FinishRegistration(account, parameters.isRelogin)
                } else {
                    BouncerAction.Reset
                }
            }
            is BouncerAction2.SelectAccount -> BouncerAction.AccountSelected(wish.selectedAccount)
            is BouncerAction2.SelectChild -> BouncerAction.ChildSelected(wish.selectedChild, wish.loginProperties)
        }
        reporter.report(BouncerReport.ModelReport.WishMap, BouncerActionParam(action))
        return action
    }
}
