/*
 * Defers building the captcha screen. call() creates a CaptchaFragment for the track through
 * baseNewInstance and adds the captcha URL to its arguments under "captcha_url".
 */
package com.yandex.passport.internal.ui.domik;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;

import java.util.concurrent.Callable;

public final class CaptchaFragmentCallable implements Callable {
    public final AuthTrack authTrack;
    public final String captchaUrl;

    @Override
    public final Object call() {
        AuthTrack authTrack = this.authTrack;
        String captchaUrl = this.captchaUrl;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authTrack, "$authTrack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(captchaUrl, "$captchaUrl");
        String className = CaptchaFragment.CLASS_NAME;
        Fragment fragment = (CaptchaFragment) BaseDomikFragment.baseNewInstance(authTrack,
                CaptchaFragment::new);
        // Unlike the other screens, this step has no null check. It relies on baseNewInstance
        // having attached an argument bundle, and the call throws NullPointerException if there is
        // none.
        fragment.getArguments().putString("captcha_url", captchaUrl);
        return fragment;
    }

    public CaptchaFragmentCallable(AuthTrack authTrack, String captchaUrl) {
        this.authTrack = authTrack;
        this.captchaUrl = captchaUrl;
    }
}
