/*
 * Logs in through a native mail app's OAuth screen. onInitialize shows the activity supplied by
 * MasterAccountProvider under request code 102, and onActivityResult turns that screen's reply
 * into an account. A successful reply must carry a "social-token" extra and may carry an
 * "application-id" extra. Both go to MailishLoginCallable, which runs in the background; its
 * account goes to onMasterAccount and any failure goes to handleError.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.account.PassportAccount;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;
import com.yandex.passport.legacy.async.Task;
import com.yandex.passport.legacy.async.TaskRunner;

public class NativeMailOauthAuthenticator extends SocialAuthenticator {
    public final Intent intent;
    public final LoginController accountManager;

    public NativeMailOauthAuthenticator(Intent intent,
                                        LoginProperties loginProperties,
                                        SocialConfiguration configuration,
                                        LoginController accountManager,
                                        SocialAnalyticsReporter socialReporter,
                                        Bundle pendingState,
                                        boolean isRelogin) {
        super(loginProperties, configuration, socialReporter, pendingState, isRelogin);
        this.intent = intent;
        this.accountManager = accountManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 102) return;
        // Outcomes are checked in this order. RESULT_OK leads to login. Result code 100 only hides
        // the progress indicator and neither finishes nor reports. A non-OK result whose data
        // carries a serializable "exception" extra reports that as the error. Everything else is a
        // cancel.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                handleError(new RuntimeException("Intent data null"));
                return;
            }
            String token = data.getStringExtra("social-token");
            if (token == null) {
                handleError(new RuntimeException("Social token null"));
                return;
            }
            // The application id may be null here. Unlike the token, it is not checked before
            // being passed on.
            String appId = data.getStringExtra("application-id");
            Task<PassportAccount> task = Task.fromCallable(new MailishLoginCallable(this, token, appId));
            registerTask(new TaskRunner<>(task)
                    .runAsync(this::onMasterAccount, this::handleError));
        } else if (resultCode == 100) {
            progressIndicator.setProgressVisible(false);
        } else if (data != null && data.getSerializableExtra("exception") != null) {
            handleError((Throwable) data.getSerializableExtra("exception"));
        } else {
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        onShowActivity(new ActivityStartRequest(new MasterAccountProvider(this), 102));
    }

    @Override
    public String getAuthMethod() {
        return "native_mail_oauth";
    }
}
