/*
 * Shows each captcha bitmap emitted by the view model in the fragment's image view and makes the
 * view visible, undoing the invisible state set when the fragment's view is created.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

public final class CaptchaBitmapObserver implements Observer {
    public final /* synthetic */ CaptchaFragment fragment;

    public /* synthetic */ CaptchaBitmapObserver(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CaptchaFragment captchaFragment = this.fragment;
        Bitmap bitmap = (Bitmap) obj;
        captchaFragment.captchaImage.setImageBitmap(bitmap);
        captchaFragment.captchaImage.setVisibility(0);
    }
}
