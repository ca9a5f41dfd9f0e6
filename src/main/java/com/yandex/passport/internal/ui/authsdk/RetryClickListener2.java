package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

/**
 * Retry button handler. It forwards the click to the presenter held in the fragment's viewModel
 * field.
 */
public final class RetryClickListener2 implements View.OnClickListener {
    public final AuthSdkFragment fragment;

    public RetryClickListener2(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AuthSdkFragment authSdkFragment = this.fragment;
        AuthSdkPresenter authSdkPresenter = authSdkFragment.viewModel;
        authSdkPresenter.retry();
    }
}
