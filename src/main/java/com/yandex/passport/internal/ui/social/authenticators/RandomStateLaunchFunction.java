package com.yandex.passport.internal.ui.social.authenticators;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.internal.network.client.AuthUrlClient;
import com.yandex.passport.internal.ui.browser.BrowserUtil;
import com.yandex.passport.legacy.async.Function;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the browser intent for request 107: the provider's page on the social host of the login
 * filter's primary environment, carrying the authenticator's scope and extra query params plus the
 * random {@link #state} of this start; the page returns to the browser redirect of this context.
 */
public final class RandomStateLaunchFunction implements Function<Intent, Context> {
    public final NativeMailStateAuthenticator authenticator;
    public final String state;

    public RandomStateLaunchFunction(NativeMailStateAuthenticator authenticator, String state) {
        this.authenticator = authenticator;
        this.state = state;
    }

    @Override
    public final Intent apply(Context context) {
        AuthUrlClient client = authenticator.networkClient.getClient(
                authenticator.loginProperties.filter.primaryEnvironment
        );
        Map<String, String> queryParams = new LinkedHashMap<>(authenticator.configuration.extraQueryParams);
        queryParams.put("state", state);
        String authUri = client.buildAuthUri(
                authenticator.configuration.getProviderCode(),
                BrowserUtil.getBrowserUriPrefix(context),
                authenticator.configuration.scope,
                queryParams
        );
        return BrowserUtil.createBrowserIntent(context, Uri.parse(authUri));
    }
}
