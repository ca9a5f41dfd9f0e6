/*
 * Observer that ends the auth SDK activity as an access denial: on any change it returns an intent
 * flagged as an OAuth token error with the single message "access_denied" and the common view
 * model's flow errors.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;

public final class AuthSdkAccessDeniedHandler implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final AuthSdkActivity activity;

    public AuthSdkAccessDeniedHandler(AuthSdkActivity authSdkActivity) {
        this.activity = authSdkActivity;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        AuthSdkActivity activity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR", true);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_ERROR_MESSAGES", new String[]{"access_denied"});
        intent.putExtra("com.yandex.auth.FLOW_ERRORS", activity.commonViewModel.getFlowErrors());
        // -1 is RESULT_OK, so callers must detect the denial from the error extras, not the result
        // code.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
