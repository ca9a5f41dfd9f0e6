/*
 * Adapts the retry screen to the kind of failure: true means a network error and false a failed
 * login. The value is stored on the activity, where RetryButtonClickListener reads it to choose
 * between retrying in place and opening the login screen. The button label and the message are set
 * to match.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.lifecycle.Observer;

import com.yandex.passport.R;

public final class RetryStateObserver implements Observer {
    public final AutoLoginRetryActivity activity;

    public RetryStateObserver(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        autoLoginRetryActivity.isNetworkError = booleanValue;
        autoLoginRetryActivity.buttonView.setText(booleanValue ? R.string.passport_smartlock_autologin_retry_button : R.string.passport_smartlock_autologin_login_error_button);
        if (autoLoginRetryActivity.isNetworkError) {
            autoLoginRetryActivity.messageView.setText(R.string.passport_error_network);
        } else {
            // For a login error, the message is formatted with the login taken from the stored
            // credentials.
            autoLoginRetryActivity.messageView.setText(autoLoginRetryActivity.getString(R.string.passport_smartlock_autologin_login_error_text, autoLoginRetryActivity.credentials.getLogin()));
        }
    }
}
