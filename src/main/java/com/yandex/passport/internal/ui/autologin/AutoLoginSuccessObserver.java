/*
 * Completes the auto-login retry screen once a retry succeeds, where the observed value is the Uid
 * of the signed-in account. It records a retry-success analytics event and looks that account up
 * in a fresh read of the stored accounts. It then finishes the activity with a LoggedIn result
 * tagged with the AUTOLOGIN screen.
 */
package com.yandex.passport.internal.ui.autologin;

import androidx.collection.ArrayMap;

import com.yandex.passport.api.LoginResult;
import com.yandex.passport.api.LoginScreen;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.account.AccountParcelable;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.ui.util.TypedObserver;

import app.bradenix.network.PassportUtilsKt;

public final class AutoLoginSuccessObserver implements TypedObserver {
    public final AutoLoginRetryActivity activity;
    public final PassportProcessGlobalComponent component;

    public AutoLoginSuccessObserver(AutoLoginRetryActivity autoLoginRetryActivity, PassportProcessGlobalComponent passportProcessGlobalComponent) {
        this.activity = autoLoginRetryActivity;
        this.component = passportProcessGlobalComponent;
    }

    @Override // com.yandex.passport.internal.ui.util.TypedObserver
    public final void onChanged(Object obj) {
        AutoLoginRetryActivity autoLoginRetryActivity = this.activity;
        PassportProcessGlobalComponent passportProcessGlobalComponent = this.component;
        Uid uid = (Uid) obj;
        EventReporter2 eventReporter2 = autoLoginRetryActivity.eventReporter2;
        // The event carries no parameters, so an empty map is passed.
        eventReporter2.eventReporter.reportEvent(AnalyticsEvents.AuthEvent.AuthAutologinEvent.retrySuccess, new ArrayMap<String, String>());
        LoginScreen loginAction = LoginScreen.AUTOLOGIN;
        // This internal result is built, with a null third argument, only to supply
        // getAdditionalActionResponse to the public result below.
        com.yandex.passport.internal.entities.LoginResult loginResult = new com.yandex.passport.internal.entities.LoginResult(uid, loginAction, null);
        // The search uses the uid alone, with the other filters null, in the accounts the
        // retriever returns at this moment.
        AccountParcelable passportAccount = AccountsSnapshot.findAccountEntity(passportProcessGlobalComponent.getAccountsRetriever().retrieveAccounts().accounts, null, uid, null).getAccountType();
        // The last two LoggedIn arguments are left null.
        PassportUtilsKt.finishWithPassportResult(autoLoginRetryActivity, new LoginResult.LoggedIn(uid, passportAccount, loginAction, loginResult.getAdditionalActionResponse(), null, null));
    }
}
