/*
 * Sealed set of outcomes the logout bottom sheet can emit: stay idle, offer buttons, log out with
 * a given mode, or delete the account described by the properties.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.properties.LogoutProperties
import com.yandex.passport.internal.ui.challenge.logout.LogoutMode

internal sealed interface LogoutBottomsheetAction {
    object Idle : LogoutBottomsheetAction

    data class ShowButtons(
        val showYandex: Boolean,
        val showDelete: Boolean
    ) : LogoutBottomsheetAction

    data class Logout(
        val properties: LogoutProperties,
        val behaviour: LogoutMode
    ) : LogoutBottomsheetAction

    data class Delete(
        val properties: LogoutProperties
    ) : LogoutBottomsheetAction
}
