/*
 * Ends the activity with a relogin result. Given a login and a detected mail provider, it reports
 * the provider code to analytics and returns both in the RESULT_OK intent extras.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.ui.util.TypedObserver;

import java.util.Objects;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;

public final class ReloginResultListener implements TypedObserver<Pair<String, MailProvider>> {

    public final MailGIMAPActivity activity;

    public ReloginResultListener(MailGIMAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Pair<String, MailProvider> result) {
        // Both parts must be non-null; a null throws before anything is reported or the activity
        // is finished.
        Objects.requireNonNull(result.first);
        Objects.requireNonNull(result.second);
        String login = result.first;
        MailProvider mailProvider = result.second;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("provider_code", mailProvider.providerCode);
        activity.eventReporter2.analyticsTracker.trackEvent(AnalyticsEvents.Auth.Social.Gimap.RELOGIN, params);
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        // The login goes under "authAccount", and the provider goes as a Serializable under
        // "configuration_to_relogin_with".
        extras.putString("authAccount", login);
        extras.putSerializable("configuration_to_relogin_with", mailProvider);
        intent.putExtras(extras);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
