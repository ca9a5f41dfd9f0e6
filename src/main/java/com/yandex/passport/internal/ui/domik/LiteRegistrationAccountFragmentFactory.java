/*
 * Builds the lite registration screen by handing the stored AuthTrack and
 * LiteRegistrationFragment's constructor reference to baseNewInstance and casting its result.
 * Unlike the lite account intro factory, the track is passed on as it is, with no conversion.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.lite.LiteRegistrationFragment;

import java.util.concurrent.Callable;

/**
 * Uses an AuthTrack rather than a RegTrack; each call builds a new
 * LiteRegistrationFragment.
 */
public final class LiteRegistrationAccountFragmentFactory implements Callable {
    public final AuthTrack authTrack;

    public LiteRegistrationAccountFragmentFactory(AuthTrack authTrack) {
        this.authTrack = authTrack;
    }

    @Override
    public final Object call() {
        Callable callable = LiteRegistrationFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(authTrack, callable);
        return (LiteRegistrationFragment) fragment;
    }
}
