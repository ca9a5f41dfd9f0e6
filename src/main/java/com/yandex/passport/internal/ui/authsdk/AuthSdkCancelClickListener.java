package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

public final class AuthSdkCancelClickListener implements View.OnClickListener {
    public final AuthSdkFragment fragment;

    public AuthSdkCancelClickListener(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthSdkPresenter viewModel = this.fragment.viewModel;
        viewModel.onCancelClick();
    }
}
