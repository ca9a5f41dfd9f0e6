/*
 * Observer that completes the auth SDK flow successfully. From an AuthResult it fills a result
 * intent with the client token's value, type, expiry and authorization code, the client id,
 * login-result extras for the account, an optional JWT, the flow errors and the granted scopes. It
 * then returns the intent with RESULT_OK and finishes the activity.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;

import com.yandex.passport.api.LoginScreen;
import com.yandex.passport.internal.entities.JwtToken;
import com.yandex.passport.internal.entities.LoginResult;
import com.yandex.passport.internal.entities.Uid;

import kotlin.Pair;

public final class AuthSdkTokenResultHandler implements com.yandex.passport.internal.ui.util.TypedObserver {
    public final AuthSdkActivity activity;

    public AuthSdkTokenResultHandler(AuthSdkActivity authSdkActivity) {
        this.activity = authSdkActivity;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        AuthSdkActivity activity = this.activity;
        AuthResult result = (AuthResult) obj;
        Intent intent = new Intent();
        intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN", result.clientToken.value);
        intent.putExtra("com.yandex.auth.EXTRA_OAUTH_TOKEN_TYPE", result.clientToken.tokenType);
        intent.putExtra("com.yandex.auth.OAUTH_TOKEN_EXPIRES", result.clientToken.expiresIn);
        intent.putExtra("com.yandex.passport.AUTHORIZATION_CODE", result.clientToken.authorizationCode);
        intent.putExtra("com.yandex.auth.CLIENT_ID", result.clientId);
        Uid uid;
        // A LoginResult wrapping the uid is built only to supply the additional-action extra
        // below.
        LoginResult loginData = new LoginResult(uid = result.uid, LoginScreen.EMPTY, null);
        Pair[] loginExtras = new Pair[4];
        // The environment's integer and the uid's numeric value together identify the account for
        // readers of the login-result extras.
        Integer environmentId = uid.getEnvironment().getInteger();
        loginExtras[0] = new Pair<>("passport-login-result-environment", environmentId);
        Long uidValue = uid.getValue();
        loginExtras[1] = new Pair<>("passport-login-result-uid", uidValue);
        // The login action extra is the fixed value 7 for every token result sent from here.
        Integer loginAction = 7;
        loginExtras[2] = new Pair<>("passport-login-action", loginAction);
        String additionalAction = loginData.getAdditionalActionResponse();
        String additionalActionValue = additionalAction == null ? null : additionalAction;
        loginExtras[3] = new Pair<>("passport-login-additional-action", additionalActionValue);
        // bundleOf packs all four pairs into one Bundle, null values included, and putExtras
        // merges it into the intent next to the token extras.
        intent.putExtras(androidx.core.os.BundleKt.bundleOf(loginExtras));
        JwtToken jwtToken = result.jwtToken;
        // When the result carries no JWT the extra is left out entirely, so readers must treat it
        // as optional.
        if (jwtToken != null) {
            intent.putExtra("com.yandex.auth.JWT_TOKEN", jwtToken.value);
        }
        intent.putExtra("com.yandex.auth.FLOW_ERRORS", activity.commonViewModel.getFlowErrors());
        intent.putExtra("com.yandex.auth.GRANTED_SCOPES", result.grantedScopes);
        // -1 is RESULT_OK; the token and the granted scopes travel only in the extras.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
