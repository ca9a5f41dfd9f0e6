/*
 * Emits one action into the view model's wishes after a 20 ms delay, chosen from the logout
 * properties, the account's delete restrictions and two feature flags.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutMode
import kotlinx.coroutines.delay
import app.time.TimeSpan

/**
 * Waits briefly, then either offers the logout buttons or logs out right away.
 */
internal suspend fun startCoroutine(
    viewModel: LogoutBottomsheetViewModel,
    properties: LogoutProperties,
) {
    delay(TimeSpan(millis = 20).millis)
    if (properties.canLogoutOnDevice && viewModel.passportProcessGlobalComponent.features.logoutButtons.isEnabled()) {
        // The account must exist for this uid, because requireAccount is used here for both delete
        // checks.
        val isDeleteHidden = viewModel.requireAccount(properties.uid).isDeleteForbidden() ||
                viewModel.requireAccount(properties.uid).isDeleteUnavailable()
        // Delete is offered only when the account permits deletion and the deleteAccount feature
        // is enabled; either restriction hides it regardless of the flag.
        val showDelete = if (isDeleteHidden) {
            false
        } else {
            viewModel.passportProcessGlobalComponent.features.deleteAccount.isEnabled()
        }

        // White-label properties hide the Yandex button, so showYandex is the negation of
        // isWhiteLabel.
        viewModel.wishes.emit(
            LogoutBottomsheetAction.ShowButtons(
                showYandex = !properties.isWhiteLabel,
                showDelete = showDelete
            )
        )
    } else {
            // Reached when device logout is not allowed or the logoutButtons feature is off, so no
            // buttons appear and the client token is dropped at once.
            viewModel.wishes.emit(
                LogoutBottomsheetAction.Logout(
                    properties,
                    LogoutMode.DROP_CLIENT_TOKEN
                )
            )
    }
}
