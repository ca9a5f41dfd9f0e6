/*
 * Exchanges a mail provider token for a master token, stores the resulting account and returns
 * whatever AccountsSaver.saveAccount returns. The authenticator supplies the login controller,
 * environment, provider and scope. The controller picks the backend client for that environment,
 * which provides the master client id and secret plus analytics data built from the device id and
 * uuid. These go into an ExternalAuthByTokenRequest, sent as a POST and parsed with MAILISH_AUTH.
 * Network, parsing and account errors are not caught, so they reach whoever runs call().
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.api.SocialNetwork;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.PassportException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.ResponseParsers;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.network.requester.ExternalAuthByTokenRequest;
import com.yandex.passport.internal.network.requester.NetworkRequestFactory;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class MailishLoginCallable implements Callable {
    public final NativeMailOauthAuthenticator authenticator;
    public final String socialToken;
    public final String applicationId;

    /**
     * The second argument is the provider token and the third the application id; both must be
     * non-null by the time call() runs.
     */
    public MailishLoginCallable(NativeMailOauthAuthenticator nativeMailOauthAuthenticator, String str, String str2) {
        this.authenticator = nativeMailOauthAuthenticator;
        this.socialToken = str;
        this.applicationId = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws PassportException, AccountsException, NetworkException, IOException, JSONException {
        NativeMailOauthAuthenticator nativeMailOauthAuthenticator = this.authenticator;
        String str = this.socialToken;
        String str2 = this.applicationId;
        LoginController loginController = nativeMailOauthAuthenticator.accountManager;
        Environment environment = nativeMailOauthAuthenticator.loginProperties.filter.environment;
        SocialNetwork provider = nativeMailOauthAuthenticator.configuration.getProvider();
        // The scope is the one request value not null-checked before the request is built.
        String str3 = nativeMailOauthAuthenticator.configuration.scope;
        // A null controller, environment, token, application id or provider fails here, before any
        // network work.
        Objects.requireNonNull(loginController);
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(str, "socialTokenValue");
        Intrinsics.checkNotNullParameter(str2, "applicationId");
        Intrinsics.checkNotNullParameter(provider, "socialCode");
        AnalyticsFromValue.Companion analyticsEvent = AnalyticsFromValue.Companion;
        AnalyticsFromValue analyticsFromValue = AnalyticsFromValue.MAILISH_NATIVE;
        AccountsSaver accountsSaver = loginController.accountsSaver;
        BackendClient backendClient = loginController.clientChooser.getBackendClient(environment);
        Intrinsics.checkNotNullExpressionValue(backendClient, "clientChooser.getBackendClient(environment)");
        // The request carries the provider's string code, not the SocialNetwork value itself.
        String str4 = provider.getCode();
        Intrinsics.checkNotNullParameter(str, "socialTokenValue");
        Intrinsics.checkNotNullParameter(str2, "applicationId");
        Intrinsics.checkNotNullParameter(str4, "provider");
        NetworkRequestFactory networkRequestFactory = backendClient.requestFactory;
        String clientId = backendClient.masterClient.getClientId();
        String clientSecret = backendClient.masterClient.getClientSecret();
        Map<String, String> analyticalData = backendClient.analyticsHelper.getAnalyticalData(backendClient.clientContext.getDeviceId(), backendClient.clientContext.getUuid());
        Objects.requireNonNull(networkRequestFactory);
        Intrinsics.checkNotNullParameter(clientId, "masterClientId");
        Intrinsics.checkNotNullParameter(clientSecret, "masterClientSecret");
        Intrinsics.checkNotNullParameter(str, "token");
        Intrinsics.checkNotNullParameter(str2, "applicationId");
        Intrinsics.checkNotNullParameter(str4, "provider");
        Intrinsics.checkNotNullParameter(analyticalData, "analyticalData");
        // Argument order matters: master client id, secret, token, provider code, application id,
        // scope, analytics data. The parsed response is cast to MasterToken in the next step.
        Object execute = backendClient.execute(networkRequestFactory.createPostRequest(new ExternalAuthByTokenRequest(clientId, clientSecret, str, str4, str2, str3, analyticalData)), ResponseParsers.MAILISH_AUTH);
        Intrinsics.checkNotNullExpressionValue(execute, "execute(\n        request\u2026MailishAuthResponse\n    )");
        // The new account is tagged MAILISH_NATIVE both when it is created and as the save reason.
        // Mask 4 marks the third save argument for its default value, so the false passed here is
        // not the value used.
        return AccountsSaver.saveAccount$default(accountsSaver, loginController.createAccount(environment, (MasterToken) execute, provider, analyticsFromValue), analyticsFromValue.getValue(), false, 4);
    }
}
