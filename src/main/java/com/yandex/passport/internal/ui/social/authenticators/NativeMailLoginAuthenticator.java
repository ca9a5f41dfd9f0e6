/*
 * Drives a single-step native mail login on top of BaseSocialAuthenticator. onInitialize shows the
 * activity built by TokenLaunchFunction under request code 106, and onActivityResult maps the
 * answer to that request onto the base class's outcomes. The superclass sees every result first.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.SocialAnalyticsReporter;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.base.ActivityStartRequest;

public class NativeMailLoginAuthenticator extends BaseSocialAuthenticator {

    public NativeMailLoginAuthenticator(LoginProperties loginProperties,
                                        SocialConfiguration configuration,
                                        SocialAnalyticsReporter socialReporter,
                                        PassportAccount masterAccount,
                                        Bundle pendingState) {
        super(loginProperties, configuration, socialReporter, masterAccount, pendingState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are left to the superclass call above.
        if (requestCode != 106) return;
        // RESULT_OK means the account is ready. Any other result ends the flow as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            onAccountReady();
        } else {
            finishWithCancel();
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        showActivity(new ActivityStartRequest(new TokenLaunchFunction(this), 106));
    }
}
