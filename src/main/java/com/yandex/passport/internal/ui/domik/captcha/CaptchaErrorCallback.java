/*
 * Completes a failed captcha download. A non-null error is logged, mapped to an error code and
 * posted to the view model's errors, and the loading flag is cleared in every case.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import com.yandex.passport.legacy.Logger;
import com.yandex.passport.legacy.async.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CaptchaErrorCallback implements Consumer {
    public final /* synthetic */ CaptchaViewModel viewModel;

    public /* synthetic */ CaptchaErrorCallback(CaptchaViewModel captchaViewModel) {
        this.viewModel = captchaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        CaptchaViewModel captchaViewModel = this.viewModel;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(captchaViewModel, "this$0");
        if (th != null) {
            Logger.error("Error download captcha", th);
            captchaViewModel.errors.postValue(captchaViewModel.errorMapper.exceptionToErrorCode(th));
        }
        // Cleared even when the throwable is null, so the loading state ends whenever this
        // callback runs.
        captchaViewModel.isLoading.setValue(Boolean.FALSE);
    }
}
