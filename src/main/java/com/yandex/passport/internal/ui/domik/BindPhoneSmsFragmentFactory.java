/*
 * Builds the SMS confirmation fragment of the phone-binding flow from a track and the result of
 * the phone-binding request. call() copies every entry of the track's bundle into the fragment's
 * arguments, then adds the result under its own key.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.bind_phone.sms.SmsFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class BindPhoneSmsFragmentFactory implements Callable {
    public final BindPhoneTrack track;
    public final SmsResult.PhoneBindResult result;

    public BindPhoneSmsFragmentFactory(BindPhoneTrack bindPhoneTrack, SmsResult.PhoneBindResult phoneBindResult) {
        this.track = bindPhoneTrack;
        this.result = phoneBindResult;
    }

    @Override
    public final Object call() {
        BaseTrack bindPhoneTrack = this.track;
        SmsResult.PhoneBindResult phoneBindResult = this.result;
        // A null track or null result throws here, before any fragment is created.
        Intrinsics.checkNotNullParameter(bindPhoneTrack, "$bindPhoneTrack");
        Intrinsics.checkNotNullParameter(phoneBindResult, "$result");
        SmsFragment smsFragment = new SmsFragment();
        Bundle bundle = new Bundle();
        // The track's entries go in first, so a track entry under the same key as the result below
        // is overwritten by the result.
        bundle.putAll(bindPhoneTrack.toBundle());
        bundle.putParcelable("phone_confirmation_result", phoneBindResult);
        smsFragment.setArguments(bundle);
        return smsFragment;
    }
}
