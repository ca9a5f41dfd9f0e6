/*
 * Wraps a token login in a Callable so it can run away from the caller's thread. call reads the
 * login controller and login properties from the given AuthFlow. It passes the primary environment
 * of the properties' filter, the master token and an analytics source built from the analytics
 * params to loginWithToken, and returns that call's result.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.AuthException;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.FailedResponseException;
import com.yandex.passport.internal.properties.LoginProperties;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class AccountLoginCallable implements Callable {
    public final AuthFlow authenticator;
    public final MasterToken account;

    public AccountLoginCallable(AuthFlow authenticator,
                                MasterToken account) {
        this.authenticator = authenticator;
        this.account = account;
    }

    @Override
    public final Object call() throws AuthException, AccountsException,
            FailedResponseException, IOException, JSONException {
        AuthFlow authenticator = this.authenticator;
        MasterToken accountData = account;
        LoginController accountManager = authenticator.loginController;
        LoginProperties loginProperties = authenticator.loginProperties;
        AnalyticsFromValue.Companion companion = AnalyticsFromValue.Companion;

        // The last argument is passed as null. Any of the declared checked exceptions from
        // loginWithToken propagate out of call to whoever runs the callable.
        return accountManager.loginWithToken(
                loginProperties.filter.primaryEnvironment,
                accountData,
                AnalyticsFromValue.DEFAULT.toAnalyticsFrom(loginProperties.analyticsParams),
                null
        );
    }
}
