/*
 * Builds the phone-number fragment for a registration track by passing the track and a constructor
 * reference to BaseDomikFragment.baseNewInstance.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberFragmentFactory implements Callable {
    public final RegTrack regTrack;

    public PhoneNumberFragmentFactory(RegTrack regTrack) {
        this.regTrack = regTrack;
    }

    @Override
    public final Object call() {
        RegTrack regTrack = this.regTrack;
        Intrinsics.checkNotNullParameter(regTrack, "$regTrack");
        Callable callable = PhoneNumberFragment::new;
        String str = PhoneNumberFragment.TAG;
        // There is no null check on the result, so a null from baseNewInstance would be returned
        // unchanged.
        return (PhoneNumberFragment) BaseDomikFragment.baseNewInstance(regTrack, callable);
    }
}
