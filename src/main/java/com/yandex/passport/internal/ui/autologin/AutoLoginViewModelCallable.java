/*
 * Creates the AutoLoginRetryViewModel for the retry activity, wiring in the login controller and
 * event reporter from the global component. The activity's credentials and isNetworkError are read
 * when call runs, not in the constructor, so they must be set before the view model is first
 * requested.
 */
package com.yandex.passport.internal.ui.autologin;

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;

import java.util.concurrent.Callable;

public final class AutoLoginViewModelCallable implements Callable {
    public final AutoLoginRetryActivity activity;
    public final PassportProcessGlobalComponent component;

    public AutoLoginViewModelCallable(AutoLoginRetryActivity autoLoginRetryActivity, PassportProcessGlobalComponent passportProcessGlobalComponent) {
        this.activity = autoLoginRetryActivity;
        this.component = passportProcessGlobalComponent;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        PassportProcessGlobalComponent passportProcessGlobalComponent = this.component;
        return new AutoLoginRetryViewModel(passportProcessGlobalComponent.getLoginController(), autoLoginRetryActivity.credentials, autoLoginRetryActivity.isNetworkError, passportProcessGlobalComponent.getEventReporter());
    }
}
