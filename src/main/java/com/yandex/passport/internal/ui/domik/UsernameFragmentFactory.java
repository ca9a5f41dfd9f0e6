/*
 * Creates the username screen when called, giving the stored RegTrack and UsernameFragment's
 * constructor reference to baseNewInstance and returning the built fragment cast to
 * UsernameFragment.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.username.UsernameFragment;

import java.util.concurrent.Callable;

public final class UsernameFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public UsernameFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        return (UsernameFragment) BaseDomikFragment.baseNewInstance(regTrack, UsernameFragment::new);
    }
}
