/*
 * Handles the result of the activity the login router launched: it either starts login again or
 * passes the result up and closes.
 */
package com.yandex.passport.internal.ui.router;

import androidx.activity.result.ActivityResultCallback;
import app.result.ActivityResult;
import java.util.Objects;

import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRouterResultConsumer implements ActivityResultCallback<ActivityResult> {
    public final LoginRouterActivity activity;

    public LoginRouterResultConsumer(LoginRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        LoginRouterActivity loginRouterActivity = this.activity;
        Objects.requireNonNull(loginRouterActivity);
        // Result code 666 restarts the login with the same properties
        if (result.getCode().getValue() == 666) {

            LoginRouterFactory loginRouterFactory = loginRouterActivity.getFactory();
            LoginProperties loginProperties = loginRouterActivity.loginProperties;

            // loginProperties is set late, and reading it before it is assigned throws
            // UninitializedPropertyAccessException. The throw null after that call is never
            // reached.
            if (loginProperties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginProperties");
                throw null;
            }

            // This branch does not finish the router, so the router stays open while the new login
            // runs with the same properties.
            loginRouterFactory.startLogin(loginRouterActivity, loginProperties);
        } else {
            // Any other result is handed on to the router's caller as it came, and the router closes.
            loginRouterActivity.setResult(result.getCode().getValue(), result.getIntent());
            loginRouterActivity.finish();
        }
    }
}
