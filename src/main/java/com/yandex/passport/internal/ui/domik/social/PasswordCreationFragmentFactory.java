/*
 * Defers creation of the social password creation screen. When called, it builds the screen from
 * the captured track through BaseDomikFragment.baseNewInstance.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialPasswordCreationFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordCreationFragmentFactory implements Callable {
    public final SocialRegistrationTrack track;

    public PasswordCreationFragmentFactory(SocialRegistrationTrack socialRegistrationTrack) {
        this.track = socialRegistrationTrack;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        // A null track throws here, so no fragment is created for it.
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "$track");
        String str = SocialPasswordCreationFragment.TAG;
        // The constructor reference is the supplier baseNewInstance builds from, and the cast
        // fixes the return type to this screen.
        return (SocialPasswordCreationFragment) BaseDomikFragment.baseNewInstance(socialRegistrationTrack, SocialPasswordCreationFragment::new);
    }
}
