/*
 * Builds the lite-registration SMS-code screen lazily from two captured values: the registration
 * track and the SmsResult of the earlier phone step. call() first makes the fragment through
 * BaseDomikFragment.baseNewInstance, bound to the track. It then adds the SmsResult to that
 * fragment's existing arguments Bundle, so the screen gets both values. Both fields are checked
 * for null only when call() runs.
 */
package com.yandex.passport.internal.ui.domik.litereg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.domik.DomikRegistrationParams;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class LiteRegSmsFactory implements Callable {
    public final DomikRegistrationParams track;
    public final SmsResult result;

    @Override
    public final Object call() {
        DomikRegistrationParams track = this.track;
        SmsResult result = this.result;
        Intrinsics.checkNotNullParameter(track, "$track");
        Intrinsics.checkNotNullParameter(result, "$result");
        LiteRegSmsFragment.Companion companion = LiteRegSmsFragment.companion;
        Intrinsics.checkNotNullParameter(track, "regTrack");
        Intrinsics.checkNotNullParameter(result, "result");
        Callable factory = LiteRegSmsFragment::new;
        LiteRegSmsFragment.Companion companion2 = LiteRegSmsFragment.companion;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(track, factory);
        Intrinsics.checkNotNullExpressionValue(baseFragment, "baseNewInstance(regTrack) { LiteRegSmsFragment() }");
        Fragment newInstance = (LiteRegSmsFragment) baseFragment;
        // This relies on baseNewInstance having already attached an arguments Bundle. If none is
        // set, checkNotNull throws before the result can be stored.
        Bundle arguments = newInstance.getArguments();
        Intrinsics.checkNotNull(arguments);
        // The result is added next to whatever baseNewInstance put into the Bundle, under the key
        // phone_confirmation_result, so it travels with the fragment's arguments.
        arguments.putParcelable("phone_confirmation_result", result);
        return newInstance;
    }

    public LiteRegSmsFactory(DomikRegistrationParams domikRegistrationParams, SmsResult smsResult) {
        this.track = domikRegistrationParams;
        this.result = smsResult;
    }
}
