/*
 * Supplies a PasswordCreationFragment when called: the RegTrack captured at construction and the
 * fragment's constructor reference go to baseNewInstance, and its result is cast to
 * PasswordCreationFragment before returning.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationFragment;

import java.util.concurrent.Callable;

public final class PasswordCreationFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public PasswordCreationFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        Callable callable = PasswordCreationFragment::new;
        BaseDomikFragment fragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        return (PasswordCreationFragment) fragment;
    }
}
