/*
 * Dialog click listener that, for whichever button is pressed, sends SlothWish.BACK into the
 * screen's wishes.
 */
package com.yandex.passport.sloth.ui

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class BackButtonDialogListener(
    private val slab: Screen
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog as AlertDialog
        slab.wishes.send(SlothWish.BACK)
    }
}
