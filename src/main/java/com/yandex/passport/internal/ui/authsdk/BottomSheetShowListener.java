/*
 * Expands the permissions fragment's bottom sheet as soon as its dialog is shown. The behavior is
 * fetched from the fragment at show time, not when the listener is built.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final PermissionsFragment fragment;

    public BottomSheetShowListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PermissionsFragment permissionsFragment = this.fragment;
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = permissionsFragment.getBottomSheetBehavior();
        // If the fragment returns no behavior, the sheet is left in whatever state the dialog gave
        // it.
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
    }
}
