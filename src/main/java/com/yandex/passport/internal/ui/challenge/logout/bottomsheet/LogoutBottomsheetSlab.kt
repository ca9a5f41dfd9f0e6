package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import com.yandex.passport.R
import l.t.a0
import l.t.q0

/**
 * Binds a Data value onto the logout sheet view. Each row forwards its click to the matching Data
 * callback.
 */
class LogoutBottomsheetSlab(private val ui: LogoutBottomSheetView) :
    c.e.a.g.e<LogoutBottomsheetSlab.Data>() {

    override fun p(): c.e.a.d.a.h = ui

    override suspend fun q(value: Data) {
        ui.subtitleView.q0(if (value.showYandex) R.string.passport_logout_yandex_apps else R.string.passport_logout_device)
        ui.appRow.a0 { value.onThisApp() }
        ui.deviceRow.a0 { value.onAllApps() }
        // When showDelete is false, the delete row and separator keep whatever visibility they
        // already had.
        if (value.showDelete) {
            ui.deleteRow.a0 { value.onDelete() }
            ui.separatorView.visibility = View.VISIBLE
            ui.deleteRow.visibility = View.VISIBLE
        }
        ui.cancelButton.a0 { value.onCancel() }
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
