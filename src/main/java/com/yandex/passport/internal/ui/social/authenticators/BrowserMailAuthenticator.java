/*
 * Runs social login through an external browser. onInitialize asks the base class to show the
 * activity produced by BrowserLaunchFunction under request code 101. onActivityResult reads the
 * task_id query parameter of the URI the browser returns and fetches that task's account in the
 * background with FetchAccountCallable. The fetched account goes to onMasterAccount and any
 * failure goes to handleError; the running task is handed to registerTask. BrowserLaunchFunction
 * and FetchAccountCallable read the public fields of this class.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.account.PassportAccount;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;
import com.yandex.passport.legacy.async.Task;
import com.yandex.passport.legacy.async.TaskRunner;

public class BrowserMailAuthenticator extends SocialAuthenticator {
    public final LoginController accountManager;
    public final ApiEnvironmentRegistry networkClient;

    public BrowserMailAuthenticator(LoginProperties loginProperties,
                                    SocialConfiguration configuration,
                                    LoginController accountManager,
                                    ApiEnvironmentRegistry networkClient,
                                    SocialAnalyticsReporter socialReporter,
                                    Bundle pendingState,
                                    boolean isRelogin) {
        super(loginProperties, configuration, socialReporter, pendingState, isRelogin);
        this.accountManager = accountManager;
        this.networkClient = networkClient;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the superclass call above.
        if (requestCode != 101) return;
        // Any other result code, or RESULT_OK arriving with null data, is treated as a cancel.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Example: a returned URI ending in ?task_id=abc yields taskId "abc". If that
            // parameter is absent, getQueryParameter returns null and the error path below runs.
            String taskId = data.getData().getQueryParameter("task_id");
            if (taskId == null) {
                handleError(new RuntimeException("task_id not found"));
            } else {
                Task<PassportAccount> task = Task.fromCallable(new FetchAccountCallable(this, taskId));
                registerTask(new TaskRunner<>(task)
                        .runAsync(this::onMasterAccount, this::handleError));
            }
        } else {
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        onShowActivity(new ActivityStartRequest(new BrowserLaunchFunction(this), 101));
    }

    @Override
    public String getAuthMethod() {
        return "browser_mail";
    }
}
