/*
 * Defers creation of the social registration login-choice screen. When called, it builds the
 * screen from the captured track through BaseDomikFragment.baseNewInstance, handing over the
 * fragment's constructor as the supplier.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseLoginFragmentFactory implements Callable {
    public final SocialRegistrationTrack track;

    public ChooseLoginFragmentFactory(SocialRegistrationTrack socialRegistrationTrack) {
        this.track = socialRegistrationTrack;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        // The track is checked twice under two names; a null track throws before any fragment is
        // made.
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "$track");
        SocialRegChooseLoginFragment.Companion companion = SocialRegChooseLoginFragment.Companion;
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "regTrack");
        // The constructor reference gives baseNewInstance its way to create the bare fragment.
        Callable callable = SocialRegChooseLoginFragment::new;
        SocialRegChooseLoginFragment.Companion companion2 = SocialRegChooseLoginFragment.Companion;
        BaseDomikFragment baseDomikFragment = BaseDomikFragment.baseNewInstance(socialRegistrationTrack, callable);
        // A null from baseNewInstance throws here rather than reaching the cast below.
        Intrinsics.checkNotNullExpressionValue(baseDomikFragment, "baseNewInstance(regTrack\u2026egChooseLoginFragment() }");
        return (SocialRegChooseLoginFragment) baseDomikFragment;
    }
}
