/*
 * Creates the login choice screen when called: the RegTrack given at construction is handed, with
 * ChooseLoginFragment's constructor reference, to baseNewInstance, and the fragment it returns is
 * cast to ChooseLoginFragment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginFragment;

import java.util.concurrent.Callable;

public final class ChooseLoginFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public ChooseLoginFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        Callable callable = ChooseLoginFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        return (ChooseLoginFragment) fragment;
    }
}
