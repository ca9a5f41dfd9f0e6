/*
 * Defers building the SMS-code login screen until call() runs. It creates an SmsAuthFragment for
 * the stored track through BaseDomikFragment.baseNewInstance. It then adds the SMS result to that
 * fragment's argument bundle under "phone_confirmation_result".
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.response.SmsResult;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.smsauth.SmsAuthFragment;

import java.util.concurrent.Callable;

public final class AuthBySmsFragmentCallable implements Callable {
    public final AuthTrack authTrack;
    public final SmsResult result;

    @Override
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        SmsResult result = this.result;
        // These Kotlin null checks throw as soon as either captured value is null, so a null track
        // or result fails here before any fragment is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "$regTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "$result");
        SmsAuthFragment.Companion companion = SmsAuthFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "authTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        Callable callable = SmsAuthFragment::new;
        SmsAuthFragment.Companion companionAgain = SmsAuthFragment.Companion;
        BaseDomikFragment baseFragment = BaseDomikFragment.baseNewInstance(authTrack, callable);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(baseFragment, "baseNewInstance(authTrack) { SmsAuthFragment() }");
        Fragment fragment = (SmsAuthFragment) baseFragment;
        // The result goes into the bundle that baseNewInstance attached for the track, so this
        // step must come after the instance exists. checkNotNull throws if no bundle was attached.
        Bundle arguments = fragment.getArguments();
        kotlin.jvm.internal.Intrinsics.checkNotNull(arguments);
        arguments.putParcelable("phone_confirmation_result", result);
        return fragment;
    }

    public AuthBySmsFragmentCallable(AuthTrack authTrack, SmsResult result) {
        this.authTrack = authTrack;
        this.result = result;
    }
}
