/*
 * Applies each AuthSdkPresenter.Action delivered by the observed LiveData to the
 * PermissionsFragment, letting the action decide how the screen changes; other value types fail
 * the cast.
 */
package com.yandex.passport.internal.ui.authsdk;

import androidx.lifecycle.Observer;

public final class AuthSdkLoginStateObserver implements Observer {
    public final PermissionsFragment fragment;

    public AuthSdkLoginStateObserver(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AuthSdkPresenter.Action action = (AuthSdkPresenter.Action) obj;
        action.apply(this.fragment);
    }
}
