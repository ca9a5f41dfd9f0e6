package com.yandex.passport.internal.ui.authsdk;

import com.yandex.passport.internal.ui.base.LaunchIntentProvider;

public final class AuthSdkStartActivityHandler implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final PermissionsFragment fragment;

    public AuthSdkStartActivityHandler(PermissionsFragment permissionsFragment) {
        this.fragment = permissionsFragment;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void a(Object obj) {
        l.o.b.q_2 fragment = this.fragment;
        LaunchIntentProvider info = (LaunchIntentProvider) obj;
        // The result returns to this fragment tagged with info.requestCode, so that code must be
        // unique among its requests.
        fragment.startActivityForResult(info.createIntent(fragment.x0()), info.requestCode);
    }
}
