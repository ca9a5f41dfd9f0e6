/*
 * Turns a bouncer wish, a BouncerAction2 value, into the bouncer_wish parameter. The when has no
 * else branch, so a new action type must be handled here before the code compiles.
 */
package com.yandex.passport.internal.report

import app.bradenix.network.loginPropertiesToString
import app.bradenix.network.masterAccountToString
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2

internal class BouncerWishReport(
    wish: BouncerAction2
) : ReportParam {

    override val name: String = "bouncer_wish"

    /**
     * Cases that carry an account or login properties format it with the shared formatters, for
     * example SelectAccount(<formatted account>). ChallengeResult and FallbackResult use their own
     * toString, SelectChild hides its content, and the rest get fixed labels.
     */
    override val value: String = when (wish) {
        is BouncerAction2.ActivityOpen -> "ActivityOpen(${wish.loginProperties.loginPropertiesToString()})"
        is BouncerAction2.DeleteAccount -> "DeleteAccount(${wish.accountToDelete.masterAccountToString()})"
        is BouncerAction2.Finish -> "Restart"
        is BouncerAction2.ChallengeResult -> wish.toString()
        is BouncerAction2.FallbackResult -> wish.toString()
        is BouncerAction2.Retry -> "Cancel"
        is BouncerAction2.SelectAccount -> "SelectAccount(${wish.selectedAccount.masterAccountToString()})"
        is BouncerAction2.SelectChild -> "SelectChild(...)"
        is BouncerAction2.Skip -> "Back"
        is BouncerAction2.Dismiss -> "AddNewAccount"
    }

    override fun shouldReport(): Boolean = true
}
