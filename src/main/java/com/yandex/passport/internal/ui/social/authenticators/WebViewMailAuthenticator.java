/*
 * Runs mail social login inside an in-app WebView. onInitialize shows the activity built by
 * MailOAuthIntentFactory under request code 100. onActivityResult takes the WebViewResult
 * parcelable from that activity's reply, extracts the task_id query parameter from its URL and
 * fetches the account in the background with SocialTokenFetchCallable. The fetched account goes to
 * onMasterAccount and any failure goes to handleError.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import com.yandex.passport.internal.account.PassportAccount;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.entities.WebViewResult;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.legacy.async.Task;
import com.yandex.passport.legacy.async.TaskRunner;
import kotlin.jvm.internal.Intrinsics;

public class WebViewMailAuthenticator extends SocialAuthenticator {
    public final LoginController accountManager;

    public WebViewMailAuthenticator(LoginProperties loginProperties,
                                    SocialConfiguration configuration,
                                    LoginController accountManager,
                                    SocialAnalyticsReporter socialReporter,
                                    Bundle pendingState,
                                    boolean isRelogin) {
        super(loginProperties, configuration, socialReporter, pendingState, isRelogin);
        this.accountManager = accountManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != 100) return;
        if (resultCode == Activity.RESULT_OK) {
            // With RESULT_OK, the data intent must be non-null. These Kotlin intrinsic checks
            // throw a NullPointerException at once when it is null, before getParcelableExtra is
            // reached.
            Intrinsics.checkNotNullParameter(data, "intent");

            WebViewActivity.Companion companion = WebViewActivity.Companion;
            Intrinsics.checkNotNullParameter(data, "data");
            Parcelable parcelable = data.getParcelableExtra("webview-result");
            if (parcelable != null) {
                // Example: a result URL ending in ?task_id=42 gives taskId "42". A URL without
                // that parameter takes the error path below.
                String taskId = Uri.parse(((WebViewResult) parcelable).url).getQueryParameter("task_id");
                if (taskId == null) {
                    handleError(new RuntimeException("task_id not found"));
                } else {
                    Task<PassportAccount> task = Task.fromCallable(new SocialTokenFetchCallable(this, taskId));
                    registerTask(new TaskRunner<>(task)
                            .runAsync(this::onMasterAccount, this::handleError));
                }
            } else {
                // A RESULT_OK reply without the webview-result extra throws here instead of being
                // reported through handleError.
                throw new IllegalStateException("webview-result is missing".toString());
            }
        } else if (resultCode == 0) {
            // Only result code 0, which is Activity.RESULT_CANCELED, cancels the flow. Any other
            // non-OK code for request 100 leaves the flow as it is.
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        onShowActivity(new ActivityStartRequest(new MailOAuthIntentFactory(this), 100));
    }

    @Override
    public String getAuthMethod() {
        return "webview_mail";
    }
}
