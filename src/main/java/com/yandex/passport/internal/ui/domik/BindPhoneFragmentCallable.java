/*
 * Defers building the phone-number screen of the bind-phone flow. call() wraps the login
 * properties, the result and the skip-button flag in a BindPhoneTrack. It then gives that track to
 * a new PhoneNumberFragment as its arguments.
 */
package com.yandex.passport.internal.ui.domik;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneTrack;
import com.yandex.passport.internal.ui.bind_phone.phone_number.PhoneNumberFragment;

import java.util.concurrent.Callable;

public final class BindPhoneFragmentCallable implements Callable {
    public final LoginProperties loginProperties;
    public final DomikArguments domikResult;
    public final boolean showSkipButton;

    @Override
    public final Object call() {
        LoginProperties loginProperties = this.loginProperties;
        DomikArguments domikResult = this.domikResult;
        boolean showSkipButton = this.showSkipButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginProperties, "$loginProperties");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domikResult, "$domikResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginProperties, "properties");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(domikResult, "domikResult");
        // Only the properties, result and skip flag come from this object. Both null arguments are
        // passed as they are.
        BaseTrack track = new BindPhoneTrack(loginProperties, null, null, domikResult, showSkipButton);
        Fragment fragment = new PhoneNumberFragment();
        // The fragment is built directly here, not through baseNewInstance. The track's bundle is
        // copied into a fresh Bundle, which then becomes the fragment's arguments.
        Bundle bundle = new Bundle();
        bundle.putAll(track.toBundle());
        fragment.setArguments(bundle);
        return fragment;
    }

    public BindPhoneFragmentCallable(LoginProperties loginProperties, DomikArguments domikResult, boolean showSkipButton) {
        this.loginProperties = loginProperties;
        this.domikResult = domikResult;
        this.showSkipButton = showSkipButton;
    }
}
