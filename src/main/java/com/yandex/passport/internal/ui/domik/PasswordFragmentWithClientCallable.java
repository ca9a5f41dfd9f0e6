/*
 * Defers building a PasswordFragment that carries an error code from the caller, with auto-login
 * always off.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordFragmentWithClientCallable implements Callable {
    public final AuthTrack authTrack;
    public final ErrorCode uiClient;

    @Override
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        ErrorCode uiClient = this.uiClient;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "$authTrack");
        PasswordFragment.Companion companion = PasswordFragment.Companion;
        // uiClient is passed on as an EventError. A non-null value must really be an EventError or
        // the cast throws ClassCastException, while a null value passes through.
        return PasswordFragment.Companion.newInstance(authTrack, null, false, (EventError) uiClient);
    }

    public PasswordFragmentWithClientCallable(AuthTrack authTrack, ErrorCode uiClient) {
        this.authTrack = authTrack;
        this.uiClient = uiClient;
    }
}
