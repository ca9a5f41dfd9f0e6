/*
 * Reacts to change-password data by opening the change-password web case in a web view activity
 * with the light theme. The URL and return URL from the data are packed into a bundle under the
 * keys url and return_url. The activity is started for a result from the fragment with request
 * code 1, so the outcome comes back through that fragment's onActivityResult.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.passport.api.Theme;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.ui.util.TypedObserver;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType;

import java.util.Objects;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordListener implements TypedObserver {
    public final SuspiciousEnterFragment fragment;

    public ChangePasswordListener(SuspiciousEnterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        SuspiciousEnterFragment enterFragment = this.fragment;
        ChangePasswordData data = (ChangePasswordData) it;
        Objects.requireNonNull(enterFragment);
        Environment environment = data.environment;
        FragmentActivity activity = enterFragment.requireActivity();
        Theme theme = Theme.LIGHT;
        WebCaseType webCase = WebCaseType.CHANGE_PASSWORD;
        String url = data.url;
        Uri returnUrl = data.returnUrl;
        // Both values must be non-null; these checks throw before any bundle or intent is built.
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(returnUrl, "returnUrl");
        Bundle urlArgs = new Bundle();
        urlArgs.putString("url", url);
        urlArgs.putParcelable("return_url", returnUrl);
        enterFragment.startActivityForResult(WebViewActivity.createIntent(environment, activity, theme, webCase, urlArgs), 1);
    }
}
