/*
 * Handles the result of the login activity launched from the auth SDK screen. A LoggedIn result
 * restarts the auth SDK flow through the activity's authSdkLauncher, rebuilding the original
 * request properties from the activity's intent extras but with the newly logged-in uid. A
 * cancelled result, or any other, simply finishes the activity.
 */
package com.yandex.passport.internal.ui.authsdk;

import app.logging.Log2;
import app.logging.LogLevel2;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import com.yandex.passport.api.LoginResult;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AuthSdkResultCallback implements ActivityResultCallback {
    public final AuthSdkActivity activity;

    public AuthSdkResultCallback(AuthSdkActivity authSdkActivity) {
        this.activity = authSdkActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        AuthSdkActivity activity = this.activity;
        LoginResult result = (LoginResult) obj;
        if (result instanceof LoginResult.LoggedIn) {
            Log2 logger = Log2.INSTANCE;
            if (logger.isEnabled()) {
                logger.log(LogLevel2.DEBUG, null, "result " + result, null);
            }
            Bundle extras = activity.getIntent().getExtras();
            // Without extras there are no properties to rebuild, so the callback fails with
            // IllegalStateException instead of launching an empty request.
            if (extras == null) {
                throw new IllegalStateException("Required value was null.");
            }
            AuthSdkProperties properties = AuthSdkProperties.Companion.fromBundle(extras, activity);
            LoginResult.LoggedIn success = (LoginResult.LoggedIn) result;
            // The logged-in uid replaces the uid held in the stored properties; every other field
            // is copied unchanged into the new AuthSdkProperties.
            Uid uid = Uid.Companion.from(success.getUid());
            String clientId = properties.clientId;
            List<String> scopes = properties.scopes;
            String responseType = properties.responseType;
            LoginProperties loginProperties = properties.loginProperties;
            boolean forceConfirm = properties.forceConfirm;
            String callerAppId = properties.callerAppId;
            String callerFingerprint = properties.callerFingerprint;
            String turboAppIdentifier = properties.turboAppIdentifier;
            // Same properties, with the account that has just logged in
            AuthSdkProperties updatedProperties = new AuthSdkProperties(clientId, scopes, responseType,
                    loginProperties, forceConfirm, uid, callerAppId, callerFingerprint, turboAppIdentifier);
            // The same success uid is converted again for the launch input, so the properties and
            // the input always name one account.
            activity.authSdkLauncher.launch(updatedProperties.createLaunchInput(Uid.Companion.from(success.getUid())), null);
        } else if (Intrinsics.areEqual(result, LoginResult.Cancelled.INSTANCE)) {
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
