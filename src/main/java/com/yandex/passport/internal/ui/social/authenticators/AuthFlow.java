/*
 * onInitialize posts a start request with code 104 whose intent comes from ReturnResultFunction,
 * and onActivityResult acts only on that code, after the base class has seen the result. A non-OK
 * answer cancels, and a missing intent or missing master-token extra goes to handleError. A token
 * starts the callable as a registered task whose account goes to onMasterAccount and whose failure
 * goes to handleError.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;
import com.yandex.passport.legacy.async.Task;
import com.yandex.passport.legacy.async.TaskRunner;

/**
 * Signs in with the token of an account that already exists: the activity of {@link #result}
 * (request 104) hands the account's master token back, and {@link AccountLoginCallable} stores that
 * account off the main thread.
 */
public class AuthFlow extends SocialAuthenticator {
    public final Intent result;
    public final LoginController loginController;

    public AuthFlow(Intent result,
                    LoginProperties loginProperties,
                    SocialConfiguration configuration,
                    LoginController loginController,
                    SocialAnalyticsReporter socialReporter,
                    Bundle pendingState,
                    boolean isRelogin) {
        super(loginProperties, configuration, socialReporter, pendingState, isRelogin);
        this.result = result;
        this.loginController = loginController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are left to the base class, which has already been handed the result
        // above.
        if (requestCode != 104) return;
        // Any result but RESULT_OK, RESULT_CANCELED included, finishes with a cancel rather than
        // an error.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                handleError(new RuntimeException("Intent data null"));
                return;
            }
            String token = data.getStringExtra("master-token");
            if (token == null) {
                handleError(new RuntimeException("Master token null"));
                return;
            }
            Task<PassportAccount> task = Task.fromCallable(new AccountLoginCallable(this, new MasterToken(token)));
            registerTask(new TaskRunner<>(task)
                    .runAsync(this::onMasterAccount, this::handleError));
        } else {
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // The code 104 must match the check in onActivityResult, or the returned answer is dropped
        // there.
        onShowActivity(new ActivityStartRequest(new ReturnResultFunction(this), 104));
    }

    @Override
    public String getAuthMethod() {
        return "account_token";
    }
}
