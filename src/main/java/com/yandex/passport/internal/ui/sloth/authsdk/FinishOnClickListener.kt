/*
 * Dialog button handler that finishes the activity on any click. AuthSdkBindLambda attaches it to
 * the fatal error dialog's only button.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class FinishOnClickListener(
    val activity: AuthSdkSlothActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        val dialog = dialogInterface as AlertDialog
        activity.finish()
    }
}
