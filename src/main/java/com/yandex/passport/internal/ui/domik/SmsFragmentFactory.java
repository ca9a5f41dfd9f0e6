/*
 * Opens the SMS code entry screen for a registration track and carries the SmsResult along, so the
 * screen receives both through its arguments.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.sms.SmsCodeEntryFragment;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an SmsCodeEntryFragment and adds the phone confirmation result to the arguments that
 * baseNewInstance created.
 */
public final class SmsFragmentFactory implements Callable {
    public final RegTrack regTrack;
    public final SmsResult result;

    public SmsFragmentFactory(RegTrack regTrack, SmsResult result) {
        this.regTrack = regTrack;
        this.result = result;
    }

    @Override
    public final Object call() {
        Callable callable = SmsCodeEntryFragment::new;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        Fragment fragment = (SmsCodeEntryFragment) baseFragment;
        Bundle arguments = fragment.getArguments();
        // Throws NullPointerException if baseNewInstance returned a fragment without arguments,
        // because the result can only be added to an existing Bundle.
        Intrinsics.checkNotNull(arguments);
        // Stored as a Parcelable under phone_confirmation_result, the same key the call
        // confirmation factory uses.
        arguments.putParcelable("phone_confirmation_result", result);
        return fragment;
    }
}
