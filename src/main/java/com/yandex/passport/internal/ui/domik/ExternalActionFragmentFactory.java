/*
 * Builds the external-action fragment for a sign-in track when a Callable is invoked. call()
 * rejects a null track, then passes it with a constructor reference to
 * BaseDomikFragment.baseNewInstance, which creates the fragment and attaches the track.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.extaction.ExternalActionFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalActionFragmentFactory implements Callable {
    public final AuthTrack authTrack;

    public ExternalActionFragmentFactory(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        Intrinsics.checkNotNullParameter(authTrack, "$authTrack");
        Intrinsics.checkNotNullParameter(authTrack, "authTrack");
        Callable callable = ExternalActionFragment::new;
        int requestCode = ExternalActionFragment.REQUEST_CODE;
        // The constructor reference lets baseNewInstance create the fragment itself while
        // attaching the track.
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(authTrack, callable);
        Intrinsics.checkNotNullExpressionValue(fragment, "baseNewInstance(authTrac…xternalActionFragment() }");
        // The cast holds because the callable above only creates ExternalActionFragment instances.
        return (ExternalActionFragment) fragment;
    }
}
