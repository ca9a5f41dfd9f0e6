/*
 * Observer that closes the auth SDK activity as a user cancellation, returning an intent marked as
 * an OAuth token error with message "user_cancelled" plus the common view model's flow errors.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;

public final class AuthSdkCancelResultHandler implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final AuthSdkActivity activity;

    public AuthSdkCancelResultHandler(AuthSdkActivity authSdkActivity) {
        this.activity = authSdkActivity;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        AuthSdkActivity activity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[]{"user_cancelled"});
        intent.putExtra("com.yandex.auth.FLOW_ERRORS", activity.commonViewModel.getFlowErrors());
        // 0 is RESULT_CANCELED, unlike the access-denied handler, which reports -1 with error
        // extras.
        activity.setResult(0, intent);
        activity.finish();
    }
}
