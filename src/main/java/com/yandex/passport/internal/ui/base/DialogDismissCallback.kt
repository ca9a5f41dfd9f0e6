/*
 * Connects a BottomSheetBehavior to a dialog's lifetime: only the hidden state closes the dialog,
 * and every other state leaves it open.
 */
package com.yandex.passport.internal.ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Dismisses [dialog] once its sheet has been swiped away (hidden). */
class DialogDismissCallback(
    private val dialog: BaseBottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
        }
    }

    /**
     * Slide offsets need no response here, because only the settled hidden state matters.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
