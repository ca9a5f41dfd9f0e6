package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.legacy.async.Function;

/**
 * Builds the intent of the login step (request 106) that follows the social token of request 105:
 * the token login screen of the master account, as {@link TokenLaunchFunction} opens it, with the
 * social token and the application id the mail application handed back.
 */
public final class SocialLoginCallable implements Function<Intent, Context> {
    public final NativeMailTokenAuthenticator authenticator;
    public final String socialToken;
    public final String applicationId;

    public SocialLoginCallable(NativeMailTokenAuthenticator authenticator, String socialToken, String applicationId) {
        this.authenticator = authenticator;
        this.socialToken = socialToken;
        this.applicationId = applicationId;
    }

    @Override
    public final Intent apply(Context context) {
        return TokenLaunchFunction.createIntent(context, authenticator)
                .putExtra("social-token", socialToken)
                .putExtra("application-id", applicationId);
    }
}
