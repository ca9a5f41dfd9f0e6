/*
 * Negative-button listener: it only casts the dialog, so AlertDialog's own button handling closes
 * it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        di as AlertDialog
    }
}
