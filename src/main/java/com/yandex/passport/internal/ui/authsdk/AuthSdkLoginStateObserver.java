package com.yandex.passport.internal.ui.authsdk;

public final class AuthSdkLoginStateObserver implements l.q.x {
    public final AuthSdkFragment fragment;

    public AuthSdkLoginStateObserver(AuthSdkFragment authSdkFragment) {
        this.fragment = authSdkFragment;
    }

    @Override // l.q.x
    public final void a(Object obj) {
        // Each emitted Action applies itself to the fragment, so the per-state UI logic lives in
        // the actions.
        AuthSdkPresenter.Action action = (AuthSdkPresenter.Action) obj;
        action.apply(this.fragment);
    }
}
