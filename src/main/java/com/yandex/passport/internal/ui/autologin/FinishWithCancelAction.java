/*
 * Callback that ends the auto-login retry activity with a cancelled result.
 */
package com.yandex.passport.internal.ui.autologin;

import kotlin.jvm.functions.Function0;

public final class FinishWithCancelAction implements Function0 {
    public final AutoLoginRetryActivity activity;

    public FinishWithCancelAction(AutoLoginRetryActivity autoLoginRetryActivity) {
        this.activity = autoLoginRetryActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        // 0 is Activity.RESULT_CANCELED.
        autoLoginRetryActivity.setResult(0);
        autoLoginRetryActivity.finish();
        // Function0 must return an Object, and null is returned because the caller gets no value.
        return null;
    }
}
