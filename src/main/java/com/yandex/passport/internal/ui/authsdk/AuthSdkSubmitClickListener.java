package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

public final class AuthSdkSubmitClickListener implements View.OnClickListener {
    public final AuthSdkFragment fragment;

    public AuthSdkSubmitClickListener(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthSdkPresenter viewModel = this.fragment.viewModel;
        viewModel.onSubmitClick();
    }
}
