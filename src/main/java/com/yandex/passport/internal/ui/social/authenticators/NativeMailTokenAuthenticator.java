/*
 * Runs a two-step native mail login. First, onInitialize shows the caller-supplied intent,
 * returned by IntentExtractFunction, under request code 105. A successful reply must carry a
 * social token and may carry an application id. Those go into SocialLoginCallable, which is shown
 * as the next activity under request code 106. RESULT_OK for 106 ends in onAccountReady, and any
 * other result for 106 is a cancel.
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

public class NativeMailTokenAuthenticator extends BaseSocialAuthenticator {
    public final Intent intent;

    public NativeMailTokenAuthenticator(Intent intent,
                                        LoginProperties loginProperties,
                                        SocialConfiguration configuration,
                                        SocialAnalyticsReporter socialReporter,
                                        PassportAccount masterAccount,
                                        Bundle pendingState) {
        super(loginProperties, configuration, socialReporter, masterAccount, pendingState);
        this.intent = intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes other than 105 and 106 match no case and are left to the superclass call
        // above.
        switch (requestCode) {
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        onError(new RuntimeException("Intent data is null"));
                    } else {
                        String token = data.getStringExtra("social-token");
                        if (token == null) {
                            onError(new RuntimeException("Social token is null"));
                        } else {
                            String appId = data.getStringExtra("application-id");
                            // The token step ends by starting another activity rather than a
                            // background task. The account is signalled later through the result
                            // for request code 106.
                            showActivity(new ActivityStartRequest(
                                    new SocialLoginCallable(NativeMailTokenAuthenticator.this, token, appId),
                                    106));
                        }
                    }
                } else if (resultCode == 100) {
                    // Result code 100 only hides the progress indicator, without finishing the
                    // flow or reporting anything.
                    progressIndicator.setProgressVisible(false);
                } else if (data != null && data.getSerializableExtra("exception") != null) {
                    // An exception serialized into the result by the launched activity is reported
                    // as the error. Any other result finishes the flow as a cancel.
                    onError((Throwable) data.getSerializableExtra("exception"));
                } else {
                    finishWithCancel();
                }
                break;
            // No break follows; as the last case, it simply leaves the switch.
            case 106:
                if (resultCode == Activity.RESULT_OK) {
                    onAccountReady();
                } else {
                    finishWithCancel();
                }
        }
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        showActivity(new ActivityStartRequest(new IntentExtractFunction(this), 105));
    }
}
