/*
 * Defers creation of the social registration password-choice screen. When called, it passes the
 * captured track and the fragment's constructor to BaseDomikFragment.baseNewInstance and returns
 * the result cast to the concrete screen type.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosePasswordFragmentFactory implements Callable {
    public final SocialRegistrationTrack track;

    public ChoosePasswordFragmentFactory(SocialRegistrationTrack socialRegistrationTrack) {
        this.track = socialRegistrationTrack;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        // A null track throws at this first check, before baseNewInstance is reached.
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "$track");
        SocialRegChoosePasswordFragment.Companion companion = SocialRegChoosePasswordFragment.Companion;
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "regTrack");
        // baseNewInstance uses this supplier to create the plain fragment instance.
        Callable callable = SocialRegChoosePasswordFragment::new;
        SocialRegChoosePasswordFragment.Companion companion2 = SocialRegChoosePasswordFragment.Companion;
        BaseDomikFragment baseDomikFragment = BaseDomikFragment.baseNewInstance(socialRegistrationTrack, callable);
        // The returned fragment is checked for null before the cast, so a null fails here with a
        // descriptive exception.
        Intrinsics.checkNotNullExpressionValue(baseDomikFragment, "baseNewInstance(regTrack\u2026hoosePasswordFragment() }");
        return (SocialRegChoosePasswordFragment) baseDomikFragment;
    }
}
