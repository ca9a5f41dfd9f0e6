/*
 * Finishes the activity with success once a master account arrives. It reports the account uid to
 * analytics, then packs the account into a DomikArgumentsParcel for the MAILISH_GIMAP login
 * screen. That bundle is returned as the RESULT_OK data.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.app.Activity;
import android.content.Intent;

import com.yandex.passport.api.LoginScreen;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.ui.domik.DomikArgumentsParcel;
import com.yandex.passport.internal.ui.domik.RegistrationSkipStep;
import com.yandex.passport.internal.ui.util.TypedObserver;

import java.util.EnumSet;

import androidx.collection.ArrayMap;

public final class MasterAccountResultListener implements TypedObserver<PassportAccount> {

    public final MailGIMAPActivity activity;

    public MasterAccountResultListener(MailGIMAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(PassportAccount masterAccount) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The uid value is sent to analytics as its decimal string under the "uid" key.
        params.put("uid", String.valueOf(masterAccount.getUid().getValue()));
        activity.eventReporter2.analyticsTracker.trackEvent(AnalyticsEvents.Auth.Social.Gimap.SUCCESS, params);
        Intent intent = new Intent();
        // The skip-step set is empty, so no registration steps are skipped.
        DomikArgumentsParcel domikArguments = new DomikArgumentsParcel(
                masterAccount,
                null,
                LoginScreen.MAILISH_GIMAP,
                null,
                null,
                EnumSet.noneOf(RegistrationSkipStep.class),
                16 // default-argument mask: the fifth argument takes its default
        );
        intent.putExtras(domikArguments.toBundle());
        // The result has to be set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
