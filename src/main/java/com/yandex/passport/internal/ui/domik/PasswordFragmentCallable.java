/*
 * Defers building a PasswordFragment for an existing track, using the given auto-login flag and no
 * error.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordFragmentCallable implements Callable {
    public final AuthTrack authTrack;
    public final boolean autoLogin;

    @Override
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        boolean autoLogin = this.autoLogin;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "$authTrack");
        PasswordFragment.Companion companion = PasswordFragment.Companion;
        // The last argument is the error slot, which the WithClient variants fill with uiClient;
        // here it stays null. autoLogin is the only value that varies per instance.
        return PasswordFragment.Companion.newInstance(authTrack, null, autoLogin, null);
    }

    public PasswordFragmentCallable(AuthTrack authTrack, boolean autoLogin) {
        this.authTrack = authTrack;
        this.autoLogin = autoLogin;
    }
}
