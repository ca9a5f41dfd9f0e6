/*
 * Defers creation of the social registration SMS screen. When called, it builds the fragment from
 * the captured track, then adds the captured SMS result to its arguments, so the screen opens with
 * both.
 */
package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SmsFragmentFactory implements Callable {
    public final SmsResult result;
    public final SocialRegistrationTrack track;

    public SmsFragmentFactory(SocialRegistrationTrack socialRegistrationTrack, SmsResult smsResult) {
        this.track = socialRegistrationTrack;
        this.result = smsResult;
    }

    @Override
    public final Object call() {
        SocialRegistrationTrack socialRegistrationTrack = this.track;
        SmsResult smsResult = this.result;
        // Both captured values are checked before the fragment is built; a null in either one
        // throws, and no screen is made.
        Intrinsics.checkNotNullParameter(socialRegistrationTrack, "$track");
        Intrinsics.checkNotNullParameter(smsResult, "$result");
        String str = SocialRegSmsFragment.TAG;
        // The next step calls getArguments directly, so it needs the fragment from baseNewInstance
        // to already carry an arguments bundle.
        SocialRegSmsFragment socialRegSmsFragment = (SocialRegSmsFragment) BaseDomikFragment.baseNewInstance(socialRegistrationTrack, SocialRegSmsFragment::new);
        // The confirmation result travels to the fragment in its arguments
        socialRegSmsFragment.getArguments().putParcelable("phone_confirmation_result", smsResult);
        return socialRegSmsFragment;
    }
}
