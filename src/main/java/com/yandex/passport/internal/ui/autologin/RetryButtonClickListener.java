/*
 * Handles the retry button on the auto-login retry screen, reporting every click to analytics.
 * After a network error, the same login is retried in place through the view model. Otherwise the
 * full login screen is opened with the saved credentials.
 */
package com.yandex.passport.internal.ui.autologin;

import android.view.View;

import androidx.collection.ArrayMap;

import app.bradenix.coroutines.CoroutineUtils;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;

public final class RetryButtonClickListener implements View.OnClickListener {
    public final AutoLoginRetryActivity activity;

    public RetryButtonClickListener(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        EventReporter2 eventReporter2 = autoLoginRetryActivity.eventReporter2;
        eventReporter2.eventReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthAutologinEvent.retryClick, new ArrayMap<String, String>());
        // isNetworkError is set by RetryStateObserver.
        if (autoLoginRetryActivity.isNetworkError) {
            AutoLoginRetryViewModel autoLoginRetryViewModel = autoLoginRetryActivity.retryViewModel;
            // Loading is raised before the coroutine starts so the loading view shows at once.
            // setValue needs the main thread, which is where click handlers run.
            autoLoginRetryViewModel.isLoading.setValue(Boolean.TRUE);
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared.
            CoroutineUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(autoLoginRetryViewModel), null, null, new AutoLoginRetryCoroutine(autoLoginRetryViewModel, null), 3, null);
            return;
        }
        GlobalRouterActivity.IntentFactory intentFactory = GlobalRouterActivity.Companion;
        LoginProperties.Builder builder = new LoginProperties.Builder();
        // The login screen gets the failed account's environment and its credentials, tagged with
        // the source "passport/autologin".
        builder.setEnvironment(autoLoginRetryActivity.uid.getEnvironment());
        builder.credentials = autoLoginRetryActivity.credentials;
        builder.source = "passport/autologin";
        // Request code 1 identifies this launch when its result returns to the activity.
        autoLoginRetryActivity.startActivityForResult(intentFactory.createLoginIntent(autoLoginRetryActivity, builder.build(), true, null, null), 1);
        // 8 is View.GONE, which keeps the content hidden behind the login screen.
        autoLoginRetryActivity.contentView.setVisibility(8);
    }
}
