/*
 * Keeps the message, the two buttons' texts and listeners, and the cancel listener in mutable
 * fields; each setter returns this for chaining. create hands all of them to a platform
 * AlertDialog.Builder. Resource ids become strings at the moment they are set, resolved against
 * the builder's context.
 */
package com.yandex.passport.internal.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * Builds the warning dialog the sign-in screens show: a message and up to two buttons.
 */
class DialogBuilder(private val context: Context) {

    private var message: CharSequence? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    var onCancelListener: DialogInterface.OnCancelListener? = null

    fun setMessage(@StringRes messageRes: Int): DialogBuilder = setMessage(context.getString(messageRes))

    fun setMessage(message: CharSequence?): DialogBuilder {
        this.message = message
        return this
    }

    fun setPositiveButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): DialogBuilder {
        positiveText = context.getString(textRes)
        positiveListener = listener
        return this
    }

    fun setNegativeButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?): DialogBuilder {
        negativeText = context.getString(textRes)
        negativeListener = listener
        return this
    }

    /**
     * Fields that were never set pass as null; the platform dialog shows no button whose text is
     * empty, so the dialog can have two, one or no buttons.
     */
    fun create(): Dialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setPositiveButton(positiveText, positiveListener)
        .setNegativeButton(negativeText, negativeListener)
        .setOnCancelListener(onCancelListener)
        .create()

    /**
     * Each call builds a fresh dialog, so calling it twice shows two dialogs; the returned dialog
     * is the one to dismiss.
     */
    fun show(): Dialog = create().also { it.show() }
}
