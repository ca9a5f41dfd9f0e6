package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.LiteAccountIntroFragment;

import java.util.concurrent.Callable;

/**
 * Converts the auth track into a LiteTrack with the intro enabled, then builds the intro fragment.
 */
public final class LiteAccountIntroFragmentFactory implements Callable {
    public final AuthTrack authTrack;

    public LiteAccountIntroFragmentFactory(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Object call() {
        // Only the listed fields carry over from authTrack; the null, false and 0 positions start
        // empty.
        LiteTrack track = new LiteTrack(authTrack.properties, authTrack.trackId, authTrack.login, authTrack.password,
                authTrack.phoneNumber, null, null, authTrack.uid, null, false, 0, 0, authTrack.source,
                authTrack.origin).withIntro(true);
        Callable callable = LiteAccountIntroFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(track, callable);
        return (LiteAccountIntroFragment) fragment;
    }
}
