/*
 * Creates the password choice screen when called, passing the stored RegTrack and
 * ChoosePasswordFragment's constructor reference to baseNewInstance and returning the fragment it
 * builds, cast to ChoosePasswordFragment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.choosepassword.ChoosePasswordFragment;

import java.util.concurrent.Callable;

public final class ChoosePasswordFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public ChoosePasswordFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        Callable callable = ChoosePasswordFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        return (ChoosePasswordFragment) fragment;
    }
}
