/*
 * Builds the Intent that opens WebViewActivity in the SOCIAL_AUTH web case from a view model's
 * environment, theme, social configuration and session id. It matches the mail OAuth factory
 * except for the web case and an extra native-application string.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.api.Theme;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseType;
import com.yandex.passport.legacy.async.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SocialAuthIntentFactory implements Function {
    public final WebViewAuthSocialViewModel viewModel;

    public SocialAuthIntentFactory(WebViewAuthSocialViewModel webViewAuthSocialViewModel) {
        this.viewModel = webViewAuthSocialViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        WebViewAuthSocialViewModel webViewAuthSocialViewModel = this.viewModel;
        Context context = (Context) obj;
        // Both the view model and the context are checked before use, so a null one fails here
        // rather than inside createIntent.
        Intrinsics.checkNotNullParameter(webViewAuthSocialViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        WebViewActivity.Companion companion = WebViewActivity.Companion;
        LoginProperties loginProperties = webViewAuthSocialViewModel.loginProperties;
        Environment environment = loginProperties.filter.environment;
        Theme theme = loginProperties.theme;
        WebCaseType webCase = WebCaseType.SOCIAL_AUTH;
        SocialConfiguration socialConfiguration = webViewAuthSocialViewModel.configuration;
        // The session id travels as native-application; nothing checks it for null, and
        // Bundle.putString simply stores a null value.
        String nativeApplication = webViewAuthSocialViewModel.sessionId;
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Bundle bundle = new Bundle();
        bundle.putParcelable("social-provider", socialConfiguration);
        bundle.putString("native-application", nativeApplication);
        // The debug overlay keeps its default, as in the mail OAuth intent.
        return WebViewActivity.createIntent(environment, context, theme, webCase, bundle);
    }
}
