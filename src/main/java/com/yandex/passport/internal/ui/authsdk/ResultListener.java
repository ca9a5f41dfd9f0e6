/*
 * Observer that passes each view action emitted to it to the permissions fragment by calling the
 * action's apply with that fragment.
 */
package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.ui.util.TypedObserver;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListener implements TypedObserver {
    public final PermissionsFragment fragment;

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        PermissionsFragment permissionsFragment = this.fragment;
        AuthSdkPresenter.ViewAction viewAction = (AuthSdkPresenter.ViewAction) obj;
        int i = PermissionsFragment.requestCode;
        Intrinsics.checkNotNullParameter(permissionsFragment, "this$0");
        // A null action fails this not-null check with an exception rather than being skipped, so
        // emitted values must not be null.
        Intrinsics.checkNotNullParameter(viewAction, "state");
        viewAction.apply(permissionsFragment);
    }

    public ResultListener(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }
}
