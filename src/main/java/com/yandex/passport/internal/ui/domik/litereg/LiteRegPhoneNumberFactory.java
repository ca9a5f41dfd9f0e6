/*
 * Builds the lite-registration phone-number screen lazily. The constructor stores the registration
 * track. call() hands that track and a LiteRegPhoneFragment constructor to
 * BaseDomikFragment.baseNewInstance, which makes the fragment bound to the track, and returns it
 * cast to LiteRegPhoneFragment.
 */
package com.yandex.passport.internal.ui.domik.litereg;

import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.litereg.phone.LiteRegPhoneFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LiteRegPhoneNumberFactory implements Callable {
    public final DomikRegistrationParams track;

    @Override
    public final Object call() {
        DomikRegistrationParams track = this.track;
        // A null track is only caught here, when call() runs, not when the object is made.
        Intrinsics.checkNotNullParameter(track, "$track");
        LiteRegPhoneFragment.Companion companion = LiteRegPhoneFragment.companion;
        Intrinsics.checkNotNullParameter(track, "regTrack");
        Callable factory = LiteRegPhoneFragment::new;
        LiteRegPhoneFragment.Companion companion2 = LiteRegPhoneFragment.companion;
        // The cast below holds only if baseNewInstance returns the instance that the constructor
        // reference creates.
        BaseDomikFragment newInstance = BaseDomikFragment.baseNewInstance(track, factory);
        Intrinsics.checkNotNullExpressionValue(newInstance, "baseNewInstance(regTrack\u2026egPhoneNumberFragment() }");
        return (LiteRegPhoneFragment) newInstance;
    }

    public LiteRegPhoneNumberFactory(DomikRegistrationParams domikRegistrationParams) {
        this.track = domikRegistrationParams;
    }
}
