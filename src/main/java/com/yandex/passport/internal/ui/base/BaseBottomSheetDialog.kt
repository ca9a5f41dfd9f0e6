package com.yandex.passport.internal.ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet dialog of the account screens: once shown it opens fully expanded (see
 * [ExpandBottomSheetRunnable]) and is dismissed when the sheet is swiped away
 * ([DialogDismissCallback]).
 */
open class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /** The behavior of the shown sheet; null while the dialog has no sheet view. */
    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return null
        return BottomSheetBehavior.from(sheet)
    }

    override fun onStart() {
        super.onStart()
        // Posted, so the sheet is laid out before it is expanded.
        view?.post(ExpandBottomSheetRunnable(this))
    }

    companion object {
        /** The state the sheet is put in when shown. */
        const val DEFAULT_STATE = BottomSheetBehavior.STATE_EXPANDED
    }
}
