/*
 * Turns a Context into an Intent that opens WebViewActivity in the MAIL_OAUTH web case. It uses
 * the environment and theme from the authenticator's login properties and hands over its social
 * configuration as a Parcelable under social-provider.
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

public final class MailOAuthIntentFactory implements Function {
    public final WebViewMailAuthenticator authenticator;

    public MailOAuthIntentFactory(WebViewMailAuthenticator webViewMailAuthenticator) {
        this.authenticator = webViewMailAuthenticator;
    }

    @Override
    public final Object apply(Object obj) {
        // Only fields declared on BaseSocialViewModel are read, so the wider static type is
        // enough.
        BaseSocialViewModel webViewMailAuthenticator = this.authenticator;
        // The argument must be a Context; anything else throws ClassCastException.
        Context context = (Context) obj;
        LoginProperties loginProperties = webViewMailAuthenticator.loginProperties;
        Environment environment = loginProperties.filter.environment;
        Theme theme = loginProperties.theme;
        WebCaseType webCase = WebCaseType.MAIL_OAUTH;
        SocialConfiguration socialConfiguration = webViewMailAuthenticator.configuration;
        Intrinsics.checkNotNullParameter(socialConfiguration, "socialConfiguration");
        Bundle bundle = new Bundle();
        // SocialAuthIntentFactory stores its configuration under the same key.
        bundle.putParcelable("social-provider", socialConfiguration);
        return WebViewActivity.createIntent(environment, context, theme, webCase, bundle);
    }
}
