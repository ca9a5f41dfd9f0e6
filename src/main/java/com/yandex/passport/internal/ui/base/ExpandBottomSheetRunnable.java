/*
 * Runnable that expands the dialog's bottom sheet and installs a DialogDismissCallback for that
 * dialog. When the behavior is null it does nothing.
 */
package com.yandex.passport.internal.ui.base;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ExpandBottomSheetRunnable implements Runnable {

    public final BaseBottomSheetDialog fragment;

    public ExpandBottomSheetRunnable(BaseBottomSheetDialog baseBottomSheetDialog) {
        this.fragment = baseBottomSheetDialog;
    }


    public final void run() {
        BaseBottomSheetDialog baseBottomSheetDialog = this.fragment;
        int i = BaseBottomSheetDialog.DEFAULT_STATE;
        BottomSheetBehavior bottomSheetBehavior = baseBottomSheetDialog.getBottomSheetBehavior();
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
            DialogDismissCallback dialogDismissCallback = new DialogDismissCallback(baseBottomSheetDialog);
            // setBottomSheetCallback replaces any callback set earlier rather than adding another
            // one.
            bottomSheetBehavior.setBottomSheetCallback(dialogDismissCallback);
        }
    }
}
