/*
 * Forwards a view click to the permissions fragment's presenter, asking it to continue the auth
 * flow.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.passport.internal.ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueClickListener implements View.OnClickListener {
    public final PermissionsFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment permissionsFragment = this.fragment;
        int i = PermissionsFragment.requestCode;
        // The fragment's viewModel is cast to AuthSdkPresenter, so the fragment must hold that
        // presenter type or the click throws ClassCastException.
        Intrinsics.checkNotNullParameter(permissionsFragment, "this$0");
        ((AuthSdkPresenter) permissionsFragment.viewModel).continueAuth();
    }

    public ContinueClickListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }
}
