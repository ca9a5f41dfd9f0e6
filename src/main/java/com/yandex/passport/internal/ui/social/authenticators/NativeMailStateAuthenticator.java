/*
 * Starts a native mail login tied to a random state value. onInitialize generates a fresh random
 * string and hands it, together with this authenticator, to RandomStateLaunchFunction, whose
 * activity is shown under request code 107. onActivityResult reacts only to that code.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;
import com.yandex.passport.internal.util.RandomStringUtil;

public class NativeMailStateAuthenticator extends BaseSocialAuthenticator {
    public final ApiEnvironmentRegistry networkClient;

    public NativeMailStateAuthenticator(LoginProperties loginProperties,
                                        SocialConfiguration configuration,
                                        ApiEnvironmentRegistry networkClient,
                                        SocialAnalyticsReporter socialReporter,
                                        PassportAccount masterAccount,
                                        Bundle pendingState) {
        super(loginProperties, configuration, socialReporter, masterAccount, pendingState);
        this.networkClient = networkClient;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the superclass call above.
        if (requestCode != 107) return;
        // RESULT_OK means the launched activity produced the account. Any other result ends the
        // flow as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            onAccountReady();
        } else {
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // A new state is generated on every onInitialize call. Only the launch function holds it;
        // no field of this class stores it.
        String requestState = RandomStringUtil.generate();

        showActivity(new ActivityStartRequest(new RandomStateLaunchFunction(this, requestState), 107));
    }
}
