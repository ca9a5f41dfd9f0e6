/*
 * Forwards a click to onSubmitClick on the PermissionsFragment's AuthSdkPresenter; it holds only
 * the fragment reference and does no work itself.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

public final class AuthSdkSubmitClickListener implements View.OnClickListener {
    public final PermissionsFragment fragment;

    public AuthSdkSubmitClickListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthSdkPresenter viewModel = this.fragment.viewModel;
        viewModel.onSubmitClick();
    }
}
