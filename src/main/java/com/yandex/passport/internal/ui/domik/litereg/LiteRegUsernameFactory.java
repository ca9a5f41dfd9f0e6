/*
 * Builds the lite-registration username screen lazily. The constructor stores the registration
 * track. call() gives the track and a LiteRegUsernameFragment constructor to
 * BaseDomikFragment.baseNewInstance and returns the track-bound fragment that results, cast to
 * LiteRegUsernameFragment.
 */
package com.yandex.passport.internal.ui.domik.litereg;

import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.litereg.username.LiteRegUsernameFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LiteRegUsernameFactory implements Callable {
    public final DomikRegistrationParams track;

    @Override
    public final Object call() {
        DomikRegistrationParams track = this.track;
        // A null track passes the constructor unchecked. It only throws NullPointerException here,
        // on the first call().
        Intrinsics.checkNotNullParameter(track, "$track");
        LiteRegUsernameFragment.Companion companion = LiteRegUsernameFragment.companion;
        Intrinsics.checkNotNullParameter(track, "regTrack");
        Callable factory = LiteRegUsernameFragment::new;
        LiteRegUsernameFragment.Companion companion2 = LiteRegUsernameFragment.companion;
        // The cast on return relies on baseNewInstance handing back the instance that the
        // constructor reference made.
        BaseDomikFragment newInstance = BaseDomikFragment.baseNewInstance(track, factory);
        Intrinsics.checkNotNullExpressionValue(newInstance, "baseNewInstance(\n       \u2026UsernameInputFragment() }");
        return (LiteRegUsernameFragment) newInstance;
    }

    public LiteRegUsernameFactory(DomikRegistrationParams domikRegistrationParams) {
        this.track = domikRegistrationParams;
    }
}
