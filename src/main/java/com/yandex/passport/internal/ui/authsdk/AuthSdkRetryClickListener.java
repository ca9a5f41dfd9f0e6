/*
 * Click handler that calls onCancelClick on the PermissionsFragment's presenter, the same call
 * AuthSdkCancelClickListener makes; the presenter is read through BaseFragment's viewModel field
 * and cast to AuthSdkPresenter.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.view.View;

import com.yandex.passport.internal.ui.base.BaseFragment;

public final class AuthSdkRetryClickListener implements View.OnClickListener {
    public final PermissionsFragment fragment;

    public AuthSdkRetryClickListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        ((AuthSdkPresenter) fragment.viewModel).onCancelClick();
    }
}
