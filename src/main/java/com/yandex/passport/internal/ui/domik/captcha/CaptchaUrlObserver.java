/*
 * Reloads the captcha image whenever the view model emits a new captcha URL. A null URL is
 * ignored, so the current image stays in place.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import androidx.lifecycle.Observer;

public final class CaptchaUrlObserver implements Observer {
    public final /* synthetic */ CaptchaFragment fragment;

    public /* synthetic */ CaptchaUrlObserver(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CaptchaFragment fragment = this.fragment;
        String str = (String) obj;
        if (str != null) {
            ((CaptchaViewModel) fragment.viewModel).loadCaptchaImage(str);
        }
    }
}
