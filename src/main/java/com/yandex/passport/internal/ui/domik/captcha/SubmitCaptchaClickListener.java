/*
 * Submits the typed captcha answer. Each click is first reported as a next click. An empty answer
 * sets the local.captcha_empty error and sends no request. Otherwise password authorization runs
 * with the answer, the boolean argument false, and the track tagged with the login-by-track
 * analytics source.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.domik.AuthTrack;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitCaptchaClickListener implements View.OnClickListener {
    public final /* synthetic */ CaptchaFragment fragment;

    public /* synthetic */ SubmitCaptchaClickListener(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CaptchaFragment captchaFragment = this.fragment;
        captchaFragment.statefulReporter.reportNextClick();
        String obj = captchaFragment.captchaInput.getText().toString();
        // TextUtils.isEmpty rejects only zero-length text; a whitespace-only answer is sent as it
        // is.
        if (TextUtils.isEmpty(obj)) {
            MutableLiveData<ErrorCode> errors = ((CaptchaViewModel) captchaFragment.viewModel).errorCodeData;
            Intrinsics.checkNotNullParameter("local.captcha_empty", "errorCode");
            // The error goes to errorCodeData directly, and the fragment treats this code as a
            // field error.
            errors.setValue(new ErrorCode("local.captcha_empty"));
            return;
        }
        CaptchaViewModel captchaViewModel = (CaptchaViewModel) captchaFragment.viewModel;
        AuthTrack authTrack = (AuthTrack) captchaFragment.track;
        AnalyticsFromValue.Companion companion = AnalyticsFromValue.Companion;
        captchaViewModel.authorizeByPassword(authTrack.withAnalyticsFromValue(AnalyticsFromValue.LOGIN_BY_TRACK), obj, false);
    }
}
