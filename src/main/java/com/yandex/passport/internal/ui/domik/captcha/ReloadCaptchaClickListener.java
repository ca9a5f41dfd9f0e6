/*
 * Handles the reload button by repeating password authorization for the current track with a null
 * answer and the boolean argument set to true, rather than fetching the image directly.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.view.View;

import com.yandex.passport.internal.ui.domik.AuthTrack;

public final class ReloadCaptchaClickListener implements View.OnClickListener {
    public final /* synthetic */ CaptchaFragment fragment;

    public /* synthetic */ ReloadCaptchaClickListener(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CaptchaFragment captchaFragment = this.fragment;
        ((CaptchaViewModel) captchaFragment.viewModel).authorizeByPassword((AuthTrack) captchaFragment.track, null, true);
    }
}
