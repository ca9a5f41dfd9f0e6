/*
 * Declares the account operations the library offers to callers: reading settings, building login
 * intents, reading the outcome of a login, and fetching account data and tokens by Uid. Callers
 * obtain an implementation through PassportApiFactory, and each method lists the checked
 * exceptions it may raise.
 */
package com.yandex.passport.api;

import android.content.Context;
import android.content.Intent;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.api.exception.AccountsRetrievalException;
import com.yandex.passport.api.exception.CredentialsNotFoundException;
import com.yandex.passport.api.exception.InvalidGrantException;
import com.yandex.passport.api.exception.IoErrorException;
import com.yandex.passport.api.exception.LoginCancelledException;
import com.yandex.passport.api.exception.LoginException;
import com.yandex.passport.api.exception.UidNotFoundException;

/**
 * Contact interface for accessing Passport Library functionality.
 * <p>
 * To get an instance of {@link PassportApi} interface use {@link PassportApiFactory} factory.
 */
public interface PassportApi {

    Source getSettings();

    Intent getLoginIntent(Context statefulContext, Uid suggestedUid, AccountPickerConfig config);

    @Deprecated
    Intent getLegacyLoginIntent(Context statefulContext, AccountInfo accountInfo);

    @Deprecated
    Intent getLegacyIntent(Context context, UserProfile userProfile);

    /**
     * Declares an account-read failure and an unknown uid as separate checked exceptions, so
     * callers can handle them apart.
     */
    UserInfo authenticate(Uid uid) throws AccountsRetrievalException, UidNotFoundException;

    AccountHolder getLoginResult(Context statefulContext, AccountPickerConfig config) throws AccountsRetrievalException, LoginException, LoginCancelledException;

    @Deprecated
    UserInfo authenticateLegacy(AccountPickerConfig config) throws AccountsRetrievalException, LoginException;

    /**
     * Differs from getAccount only by the extra ClientCredentials argument; both declare the same
     * six checked exceptions.
     */
    ValueProvider getAccountInfo(Uid uid, ClientCredentials clientCredentials) throws InvalidGrantException, CredentialsNotFoundException, AccountNotFoundException, IoErrorException, UidNotFoundException, AccountsRetrievalException;

    ValueProvider getAccount(Uid uid) throws InvalidGrantException, CredentialsNotFoundException, AccountNotFoundException, IoErrorException, UidNotFoundException, AccountsRetrievalException;

    /**
     * Unlike the two account lookups, this does not declare CredentialsNotFoundException or
     * AccountNotFoundException, only grant, IO, uid and account-read failures.
     */
    String getToken(TokenRequest tokenRequest) throws InvalidGrantException, IoErrorException, UidNotFoundException, AccountsRetrievalException;
}
