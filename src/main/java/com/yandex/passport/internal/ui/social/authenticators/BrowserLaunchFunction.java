/*
 * Builds the intent that opens an external browser on the social authorization page for a
 * BrowserMailAuthenticator. apply gets the auth URL client for the primary environment of the
 * authenticator's login filter. It asks that client for an auth URI from the configuration's
 * provider code, scope and extra query parameters, then wraps the parsed URI in a browser intent.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.net.Uri;

import com.yandex.passport.internal.network.client.AuthUrlClient;
import com.yandex.passport.internal.ui.browser.BrowserUtil;
import com.yandex.passport.legacy.async.Function;

public final class BrowserLaunchFunction implements Function {
    public final BrowserMailAuthenticator authenticator;

    public BrowserLaunchFunction(BrowserMailAuthenticator authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public final Object apply(Object object) {
        BrowserMailAuthenticator browserMailAuthenticator = authenticator;
        // The argument must be a Context; any other object makes this cast throw
        // ClassCastException.
        Context context = (Context) object;

        AuthUrlClient networkClient = browserMailAuthenticator.networkClient.getClient(
                browserMailAuthenticator.loginProperties.filter.primaryEnvironment
        );

        String authUri = networkClient.buildAuthUri(
                browserMailAuthenticator.configuration.getProviderCode(),
                BrowserUtil.getBrowserUriPrefix(context),
                browserMailAuthenticator.configuration.scope,
                browserMailAuthenticator.configuration.extraQueryParams
        );

        return BrowserUtil.createBrowserIntent(context, Uri.parse(authUri));
    }
}
