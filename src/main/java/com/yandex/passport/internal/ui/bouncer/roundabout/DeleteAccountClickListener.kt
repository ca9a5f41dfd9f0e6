/*
 * Positive-button listener that sends a DeleteAccount wish for its stored account through the
 * owning dialog's wish source; closing the dialog is left to AlertDialog's button handling.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2

internal class DeleteAccountClickListener(
    private val deleteAccountDialog: DeleteAccountDialog,
    private val account: PassportAccount
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        di as AlertDialog
        deleteAccountDialog.wishSource.wish(BouncerAction2.DeleteAccount(account))
    }

}
