/*
 * Handles a successful QR-on-TV sign-in: it reports the login to analytics and finishes the
 * activity with a LoggedIn result for the account it receives.
 */
package com.yandex.passport.internal.ui.tv;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import app.bradenix.network.PassportUtilsKt;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.api.LoginScreen;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.ui.util.TypedObserver;

public final class AccountResultCallback implements TypedObserver {
    public final TvFragment fragment;

    public AccountResultCallback(TvFragment tvFragment) {
        this.fragment = tvFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TvFragment fragment = this.fragment;
        PassportAccount account = (PassportAccount) obj;
        fragment.eventReporter.reportLoginSuccess(account, false);
        fragment.eventReporter.analyticsTracker.reportEvent(AnalyticsEvents.Auth.QrOnTv.SUCCESS, new ArrayMap<>());
        FragmentActivity activity = fragment.requireActivity();
        // The result carries only the uid, account type and QR_ON_TV screen; its last three
        // arguments are null.
        PassportUtilsKt.finishWithPassportResult(activity, new LoginResult.LoggedIn(account.getUid(), account.getAccountType(), LoginScreen.QR_ON_TV, null, null, null));
    }
}
