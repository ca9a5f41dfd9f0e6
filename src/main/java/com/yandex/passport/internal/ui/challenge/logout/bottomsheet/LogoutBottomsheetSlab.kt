/*
 * Binds a logout bottom sheet. The Data value picks the subtitle text and whether the delete row
 * shows, and its callbacks become click handlers on the rows and the cancel button of the
 * BackendRequestAlt view holder.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import app.slab.BindableSlab
import app.dsl.layout.setTextRes
import android.view.View
import com.yandex.passport.R
import app.dsl.layout.onClick

internal class LogoutBottomsheetSlab(private val ui: BackendRequestAlt) :
    BindableSlab<View, BackendRequestAlt, LogoutBottomsheetSlab.Data>() {

    /**
     * Returns the same ui instance on every call.
     */
    override fun factory() = ui

    override suspend fun performBind(value: Data) {
        ui.subtitleView.setTextRes(if (value.showYandex) R.string.passport_logout_yandex_apps else R.string.passport_logout_device)
        ui.appRow.onClick { value.onThisApp() }
        ui.deviceRow.onClick { value.onAllApps() }
        // When showDelete is false, the delete row and separator are left as they are.
        if (value.showDelete) {
            ui.deleteRow.onClick { value.onDelete() }
            ui.separatorView.visibility = View.VISIBLE
            ui.deleteRow.visibility = View.VISIBLE
        }
        ui.cancelButton.onClick { value.onCancel() }
    }

    data class Data(
            val showYandex: Boolean,
            val showDelete: Boolean,
            val onThisApp: () -> Unit,
            val onAllApps: () -> Unit,
            val onDelete: () -> Unit,
            val onCancel: () -> Unit
    )
}
