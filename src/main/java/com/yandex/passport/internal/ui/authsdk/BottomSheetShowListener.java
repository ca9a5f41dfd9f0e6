package com.yandex.passport.internal.ui.authsdk;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Changes the bottom sheet's behavior state as soon as the dialog is shown.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final AuthSdkFragment fragment;

    public BottomSheetShowListener(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AuthSdkFragment authSdkFragment = this.fragment;
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = authSdkFragment.getBottomSheetBehavior();
        // The behavior can be null, so the call is skipped then.
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(3);
        }
    }
}
