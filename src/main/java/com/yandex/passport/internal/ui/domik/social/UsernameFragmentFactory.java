/*
 * Defers creation of the social registration username screen. When called, it builds the screen
 * from the captured track through BaseDomikFragment.baseNewInstance.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class UsernameFragmentFactory implements Callable {
    public final SocialRegistrationTrack regTrack;

    public UsernameFragmentFactory(SocialRegistrationTrack socialRegistrationTrack) {
        this.regTrack = socialRegistrationTrack;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.regTrack;
        // A null track throws here before any fragment exists.
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "$regTrack");
        String str = SocialUsernameFragment.TAG;
        // The username fragment's constructor is the supplier, and the cast returns that exact
        // type.
        return (SocialUsernameFragment) BaseDomikFragment.baseNewInstance(socialRegistrationTrack, SocialUsernameFragment::new);
    }
}
