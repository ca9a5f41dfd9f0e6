/*
 * Deferred call that asks the authenticator's accountManager to fetch a social token for the
 * stored code, using the environment from its login properties and the provider from its
 * configuration. It returns that result unchanged, and errors from the fetch propagate out of
 * call().
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.common.exception.PassportException;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SocialTokenFetchCallable implements Callable {
    public final WebViewMailAuthenticator authenticator;
    public final String code;

    public SocialTokenFetchCallable(WebViewMailAuthenticator webViewMailAuthenticator, String str) {
        this.authenticator = webViewMailAuthenticator;
        // The code is kept as given and passed on without any checks.
        this.code = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws PassportException, AccountsException, NetworkException, IOException, JSONException {
        WebViewMailAuthenticator webViewMailAuthenticator = this.authenticator;
        String str = this.code;
        return webViewMailAuthenticator.accountManager.fetchSocialToken(webViewMailAuthenticator.loginProperties.filter.environment, str, webViewMailAuthenticator.configuration.getProvider());
    }
}
