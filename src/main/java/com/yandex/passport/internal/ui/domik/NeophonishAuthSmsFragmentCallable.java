/*
 * Defers building a NeoPhonishAuthFragment for a registration track through baseNewInstance. It
 * then attaches the SMS result under "phone_confirmation_result", the same key that
 * AuthBySmsFragmentCallable uses.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthFragment;

import java.util.concurrent.Callable;

public final class NeophonishAuthSmsFragmentCallable implements Callable {
    /**
     * This field holds a RegTrack rather than an AuthTrack, so the fragment starts from
     * registration track state.
     */
    public final RegTrack regTrack;
    public final SmsResult result;

    @Override
    public final Object call() {
        RegTrack regTrack = this.regTrack;
        SmsResult result = this.result;
        // These checks make a null track or result fail before baseNewInstance runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regTrack, "$track");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
        NeoPhonishAuthFragment.Companion companion = NeoPhonishAuthFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(regTrack, "regTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        Callable callable = NeoPhonishAuthFragment::new;
        NeoPhonishAuthFragment.Companion companionAgain = NeoPhonishAuthFragment.Companion;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(regTrack, callable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseFragment, "baseNewInstance(\n       \u2026honishAuthSmsFragment() }");
        Fragment fragment = (NeoPhonishAuthFragment) baseFragment;
        // The result must be added after the fragment exists, because it goes into the bundle that
        // baseNewInstance attached. checkNotNull throws if that bundle is missing.
        Bundle arguments = fragment.getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        arguments.putParcelable("phone_confirmation_result", result);
        return fragment;
    }

    public NeophonishAuthSmsFragmentCallable(RegTrack regTrack, SmsResult result) {
        this.regTrack = regTrack;
        this.result = result;
    }
}
