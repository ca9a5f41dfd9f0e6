/*
 * Feeds errors from a LiveData into the view model shared by the auth SDK screens. The view model
 * is fetched anew from the fragment on each change, and a value that is not an ErrorCode fails
 * with ClassCastException.
 */
package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.Observer;

import com.yandex.passport.internal.ui.ErrorCode;

/**
 * Adds the message of each emitted ErrorCode to the shared view model's flowErrors.
 */
public final class ErrorObserver implements Observer {
    public final PermissionsFragment fragment;

    public ErrorObserver(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PermissionsFragment permissionsFragment = this.fragment;
        ErrorCode errorCode = (ErrorCode) obj;
        AuthSdkViewModel authSdkViewModel = permissionsFragment.getCommonViewModel();
        authSdkViewModel.flowErrors.add(errorCode.errorCode);
    }
}
