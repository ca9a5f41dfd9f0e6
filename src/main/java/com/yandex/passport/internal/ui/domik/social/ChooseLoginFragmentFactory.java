package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginFragment;

import java.util.concurrent.Callable;

import q.e0.c.r_2;

/**
 * Builds a SocialRegChooseLoginFragment for the track on each call.
 */
public final class ChooseLoginFragmentFactory implements Callable {
    public final SocialRegistrationTrack track;

    public ChooseLoginFragmentFactory(SocialRegistrationTrack socialRegistrationTrack) {
        this.track = socialRegistrationTrack;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        r_2.f(socialRegistrationTrack, "$track");
        SocialRegChooseLoginFragment.Companion companion = SocialRegChooseLoginFragment.Companion;
        r_2.f(socialRegistrationTrack, "regTrack");
        Callable callable = SocialRegChooseLoginFragment::new;
        SocialRegChooseLoginFragment.Companion companion2 = SocialRegChooseLoginFragment.Companion;
        BaseDomikFragment baseDomikFragment = BaseDomikFragment.baseNewInstance(socialRegistrationTrack, callable);
        r_2.e(baseDomikFragment, "baseNewInstance(regTrack\u2026egChooseLoginFragment() }");
        // baseNewInstance is typed to return BaseDomikFragment. This cast holds only because the
        // supplied constructor reference creates this subclass.
        return (SocialRegChooseLoginFragment) baseDomikFragment;
    }
}
