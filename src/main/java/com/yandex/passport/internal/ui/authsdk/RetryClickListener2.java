/*
 * Lets a click on the permissions screen restart the flow. It calls retry on the fragment's
 * AuthSdkPresenter, which is read from the fragment at click time and not captured once.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

public final class RetryClickListener2 implements View.OnClickListener {
    public final PermissionsFragment fragment;

    public RetryClickListener2(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionsFragment permissionsFragment = this.fragment;
        AuthSdkPresenter authSdkPresenter = permissionsFragment.viewModel;
        authSdkPresenter.retry();
    }
}
