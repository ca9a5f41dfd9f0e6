/*
 * Builds a NeoPhonishLegalFragment when called: the stored RegTrack and that class's constructor
 * reference go to baseNewInstance, and the fragment it builds is cast back to
 * NeoPhonishLegalFragment for the caller.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalFragment;

import java.util.concurrent.Callable;

public final class NeophonishLegalFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public NeophonishLegalFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        Callable callable = NeoPhonishLegalFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        return (NeoPhonishLegalFragment) fragment;
    }
}
