/*
 * Background step of the browser login. call looks up the account created for a given task id by
 * calling fetchAccount on the authenticator's login controller, with the primary environment of
 * its login filter and the configured social provider, and returns the result.
 * BrowserMailAuthenticator builds one of these for each task_id it receives and runs it through a
 * Task.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.common.exception.AuthException;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.FailedResponseException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class FetchAccountCallable implements Callable {
    public final BrowserMailAuthenticator authenticator;
    public final String taskId;

    public FetchAccountCallable(BrowserMailAuthenticator authenticator, String taskId) {
        this.authenticator = authenticator;
        this.taskId = taskId;
    }

    @Override
    public final Object call() throws AuthException, AccountsException,
            FailedResponseException, IOException, JSONException {
        BrowserMailAuthenticator browserMailAuthenticator = authenticator;
        String taskId = this.taskId;

        return browserMailAuthenticator.accountManager.fetchAccount(
                browserMailAuthenticator.loginProperties.filter.primaryEnvironment,
                taskId,
                browserMailAuthenticator.configuration.getProvider()
        );
    }
}
