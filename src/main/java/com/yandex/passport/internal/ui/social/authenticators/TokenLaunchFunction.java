package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.properties.SocialBindProperties;
import com.yandex.passport.internal.ui.SocialBindActivity;
import com.yandex.passport.legacy.async.Function;

/**
 * Builds the intent of the token login screen for request 106: the binding screen, which signs in
 * with the master account's token and binds the authenticator's social network to that account.
 * It ends with RESULT_OK once the network is bound.
 */
public final class TokenLaunchFunction implements Function<Intent, Context> {
    public final BaseSocialAuthenticator authenticator;

    public TokenLaunchFunction(BaseSocialAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Intent apply(Context context) {
        return createIntent(context, authenticator);
    }

    /** The binding screen of {@code authenticator}'s master account and social network. */
    static Intent createIntent(Context context, BaseSocialAuthenticator authenticator) {
        LoginProperties loginProperties = authenticator.loginProperties;
        SocialBindProperties properties = new SocialBindProperties(
                loginProperties.filter,
                loginProperties.theme,
                authenticator.masterAccount.getUid(),
                authenticator.configuration.getId()
        );
        return new Intent(context, SocialBindActivity.class)
                .putExtra(SocialBindActivity.KEY_PROPERTIES, properties);
    }
}
