package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.ErrorCode;

/**
 * Adds the message of each emitted ErrorCode to the shared view model's selectedScopes.
 */
public final class ErrorObserver implements Observer {
    public final AuthSdkFragment fragment;

    public ErrorObserver(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AuthSdkFragment authSdkFragment = this.fragment;
        // Unchecked cast. Any value other than an ErrorCode throws ClassCastException.
        ErrorCode errorCode = (ErrorCode) obj;
        AuthSdkViewModel authSdkViewModel = authSdkFragment.commonViewModel;
        authSdkViewModel.selectedScopes.add(errorCode.message);
    }
}
