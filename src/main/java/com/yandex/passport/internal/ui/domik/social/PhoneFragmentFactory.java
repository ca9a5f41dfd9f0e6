/*
 * Defers creation of the social registration phone screen. When called, it builds the screen from
 * the captured track through BaseDomikFragment.baseNewInstance.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneFragmentFactory implements Callable {
    public final SocialRegistrationTrack track;

    public PhoneFragmentFactory(SocialRegistrationTrack socialRegistrationTrack) {
        this.track = socialRegistrationTrack;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "$track");
        String str = SocialRegPhoneFragment.TAG;
        // The fragment's constructor serves as the supplier, and the cast narrows the result to
        // the phone screen.
        return (SocialRegPhoneFragment) BaseDomikFragment.baseNewInstance(socialRegistrationTrack, SocialRegPhoneFragment::new);
    }
}
