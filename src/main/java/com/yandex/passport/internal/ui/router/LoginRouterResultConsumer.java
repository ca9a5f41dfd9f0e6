package com.yandex.passport.internal.ui.router;

import androidx.activity.result.ActivityResultCallback;
import java.util.Objects;

import com.yandex.passport.internal.properties.LoginProperties;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRouterResultConsumer implements ActivityResultCallback {
    public final LoginRouterActivity activity;

    public LoginRouterResultConsumer(LoginRouterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object message) {
        LoginRouterActivity loginRouterActivity = this.activity;
        c.e.a.c.m.a result = (c.e.a.c.m.a) message;
        Objects.requireNonNull(loginRouterActivity);
        // Result code 666 restarts the login with the same properties
        if (result.a_4.a == 666) {

            LoginRouterFactory loginRouterFactory = loginRouterActivity.getFactory();
            LoginProperties loginProperties = loginRouterActivity.loginProperties;

            // Without loginProperties the method ends with a NullPointerException from throw null,
            // so startLogin never receives null.
            if (loginProperties == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginProperties");
                throw null;
            }

            loginRouterFactory.startLogin(loginRouterActivity, loginProperties);
        } else {
            // Any other result code just closes the router, without setting a result here.
            loginRouterActivity.finish();
        }
    }
}
