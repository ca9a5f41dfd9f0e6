/*
 * Signs in to a mail account for the gimap flow. It passes the environment, email and password
 * from GimapParams to LoginController with SocialNetwork.OTHER and the GIMAP_LOGIN analytics
 * source. createAccount and onError override hooks of GimapBaseTask. On failure, the base handling
 * runs and then ERROR is posted to status for observers.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.api.SocialNetwork;
import com.yandex.passport.common.exception.PassportException;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsException;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;

public class GimapAuthTask extends GimapBaseTask {
    public final SingleLiveEvent<GimapResult.Status2> status = new SingleLiveEvent<>();

    public final LoginController accountCreator;
    public GimapAuthTask(GimapViewModel loginViewModel, EventReporter2 eventReporter, LoginController accountCreator) {
        super(loginViewModel, eventReporter);
        this.accountCreator = accountCreator;
    }

    @Override
    public PassportAccount createAccount(GimapParams params) throws IOException, JSONException, NetworkException, PassportException, AccountsException {
        // A missing email or password throws NullPointerException here, before login is called.
        return accountCreator.login(
                params.environment,
                Objects.requireNonNull(params.email),
                Objects.requireNonNull(params.password),
                SocialNetwork.OTHER,
                AnalyticsFromValue.GIMAP_LOGIN
        );
    }

    @Override
    public void onError(ErrorCode errorCode) {
        super.onError(errorCode);
        // Runs after the base class has handled the error, so observers see ERROR last.
        status.postValue(GimapResult.Status2.ERROR);
    }
}
