/*
 * Maps a context to an intent that opens the web view activity in payment auth mode on the stored
 * URL. It takes the environment and theme from the presenter's login properties.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.api.Theme;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType;
import com.yandex.passport.legacy.async.Function;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentWebViewFunction implements Function {
    public final AuthSdkPresenter presenter;
    public final String url;

    @Override // com.yandex.passport.legacy.async.Function
    public final Object apply(Object obj) {
        AuthSdkPresenter authSdkPresenter = this.presenter;
        String str = this.url;
        // The input must be a Context; the cast fails for any other type.
        Context context = (Context) obj;
        LoginProperties loginProperties = authSdkPresenter.args.properties;
        Environment environment = loginProperties.filter.environment;
        Theme theme = loginProperties.theme;
        WebCaseType webCase = WebCaseType.PAYMENT_AUTH;
        Intrinsics.checkNotNullParameter(str, "url");
        // The URL travels in the bundle under the key "url", so the receiving side must read that
        // same key.
        Bundle bundle = new Bundle();
        bundle.putString("url", str);
        return WebViewActivity.createIntent(environment, context, theme, webCase, bundle);
    }

    public PaymentWebViewFunction(AuthSdkPresenter authSdkPresenter, String str) {
        this.presenter = authSdkPresenter;
        this.url = str;
    }
}
