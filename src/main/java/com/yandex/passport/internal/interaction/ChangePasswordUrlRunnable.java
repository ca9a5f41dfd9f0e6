/*
 * Builds the change-password link for one account and hands it to the suspicious-enter
 * interaction. run() looks the uid up in the current account list and picks the frontend client
 * for the account's environment. It then asks PersonProfileHelper for an authorization URL
 * carrying the uid, the return URL and the locale's TLD, and delivers that URL with the finish URI
 * and environment through onChangePasswordData. A missing account is posted to errorCode as
 * account.not_found, and a failure while building the URL goes through ErrorMapper to onError.
 */
package com.yandex.passport.internal.interaction;

import android.net.Uri;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.FrontendClient;
import com.yandex.passport.internal.properties.AuthorizationUrlProperties;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.ErrorMapper;
import com.yandex.passport.internal.ui.suspicious.ChangePasswordData;

import java.util.Locale;

public final class ChangePasswordUrlRunnable implements Runnable {
    public final SuspiciousEnterInteraction interaction;
    public final long uid;

    public ChangePasswordUrlRunnable(SuspiciousEnterInteraction suspiciousEnterInteraction, long uid) {
        this.interaction = suspiciousEnterInteraction;
        this.uid = uid;
    }

    @Override
    public final void run() {
        SuspiciousEnterInteraction interaction = this.interaction;
        long uid = this.uid;
        // retrieve() is called on each run, so an account removed since the screen opened takes
        // the not-found branch.
        PassportAccount account = interaction.accountsRetriever.retrieve().findByUid(uid);
        if (account == null) {
            String message = "Account with uid " + uid + " not found";
            Exception exception = new Exception(message);
            interaction.errorCode.postValue(new ErrorCode("account.not_found", exception));
            interaction.isLoading.postValue(Boolean.FALSE);
        } else {
            // The environment comes from the account's own uid, so the frontend client, TLD and
            // finish URI all match the environment the account belongs to.
            Environment environment = account.getUid().getEnvironment();
            FrontendClient frontendClient = interaction.clientChooser.getFrontendClient(environment);
            Locale locale = interaction.localeProvider.getLocale();
            // Only the URL building is guarded here. Errors from the account lookup,
            // getFrontendClient or getLocale leave run() uncaught.
            try {
                PersonProfileHelper personProfileHelper = interaction.personProfileHelper;
                AuthorizationUrlProperties.Builder builder = new AuthorizationUrlProperties.Builder();
                builder.setUid(account.getUid());
                builder.setReturnUrl(frontendClient.getReturnUrl());
                builder.setTld(frontendClient.getTld(locale));
                Uri changePasswordUrl = personProfileHelper.getAuthorizationUrl(builder.build());
                String url = changePasswordUrl.toString();
                Uri finishUri = frontendClient.getFinishUri();
                interaction.onChangePasswordData.invoke(new ChangePasswordData(url, finishUri, environment));
            } catch (Exception e) {
                ErrorCode errorCode = new ErrorMapper().exceptionToErrorCode(e);
                interaction.onError.invoke(errorCode);
                interaction.isLoading.postValue(Boolean.FALSE);
            }
        }
    }
}
