/*
 * Completes a successful captcha download by posting the bitmap to the view model's image data,
 * which the fragment observes, and then clearing the loading flag.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaImageCallback implements Consumer {
    public final /* synthetic */ CaptchaViewModel viewModel;

    public /* synthetic */ CaptchaImageCallback(CaptchaViewModel captchaViewModel) {
        this.viewModel = captchaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        CaptchaViewModel captchaViewModel = this.viewModel;
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(captchaViewModel, "this$0");
        // The image must be non-null; a null one throws here before anything is posted.
        Intrinsics.checkNotNullParameter(bitmap, "image");
        captchaViewModel.captchaImage.postValue(bitmap);
        captchaViewModel.isLoading.setValue(Boolean.FALSE);
    }
}
