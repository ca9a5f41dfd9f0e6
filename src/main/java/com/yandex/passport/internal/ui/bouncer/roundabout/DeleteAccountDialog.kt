/*
 * Builds and shows an AlertDialog asking the user to confirm an account deletion. The positive
 * button gets a DeleteAccountClickListener pointing back at this object, so the DeleteAccount wish
 * goes to wishSource. The negative button sends nothing.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource

internal class DeleteAccountDialog(
    val activity: Activity,
    val wishSource: BouncerWishSource
) {
    fun showDeleteConfirmation(account: PassportAccount, message: String?) {
        val context = activity
        val builder = AlertDialog.Builder(context).apply {
            setTitle(R.string.passport_delete_account_dialog_title)
            // A non-null message is a format string whose one argument is the display name; a null
            // message falls back to the resource text formatted with that name.
            setMessage(message
                ?.format(account.primaryDisplayName)
                ?: context.getString(R.string.passport_delete_account_dialog_text, account.primaryDisplayName))
            setPositiveButton(
                R.string.passport_delete_account_dialog_delete_button,
                DeleteAccountClickListener(this@DeleteAccountDialog, account)
            )
            setNegativeButton(
                R.string.passport_delete_account_dialog_cancel_button,
                CancelDialogListener()
            )
        }

        builder.show()
    }
}
