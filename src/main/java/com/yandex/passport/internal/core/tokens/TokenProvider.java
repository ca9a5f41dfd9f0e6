/*
 * Returns a client token for an account and client credentials, preferring stored copies over the
 * network. getToken checks the current database by uid, then the legacy AccountManager.db, moving
 * any legacy hit into the current one, and calls fetchToken only when both lookups miss.
 * fetchToken asks the backend for the account's environment and stores the result by uid. For an
 * InvalidTokenException it notifies AccountsUpdater before rethrowing.
 */
package com.yandex.passport.internal.core.tokens;

import android.net.Uri;

import androidx.collection.ArrayMap;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.exception.PassportException;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvents;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.network.exception.NetworkException;
import com.yandex.passport.internal.network.exception.PaymentAuthRequiredException;
import com.yandex.passport.internal.network.response.PaymentAuthArguments;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.report.reporters.AccountReportEvent;

import java.io.IOException;

import org.json.JSONException;

/**
 * Fetches {@link ClientToken} from remote if needed.
 */
public class TokenProvider {

    /**
     * Current token store, keyed by uid and client id; it is read first and written by both paths.
     */
    public final DatabaseHelper database;
    /**
     * Legacy store, consulted only when the first lookup misses.
     */
    public final AccountDatabaseHelper tokenDatabase;
    public final ApiEnvironmentRegistry clientApi;
    public final AccountsUpdater accountsProvider;
    public final EventReporter2 analytics;

    public TokenProvider(
            DatabaseHelper database,
            AccountDatabaseHelper tokenDatabase,
            ApiEnvironmentRegistry clientApi,
            AccountsUpdater accountsProvider,
            EventReporter2 analytics
    ) {
        this.database = database;
        this.tokenDatabase = tokenDatabase;
        this.clientApi = clientApi;
        this.accountsProvider = accountsProvider;
        this.analytics = analytics;
    }

    public ClientToken getToken(
            PassportAccount account,
            Credentials credentials,
            PassportProperties properties,
            PaymentAuthArguments paymentAuthArguments)
            throws PassportException, IOException, JSONException, PaymentAuthRequiredException, NetworkException {
        // look up the token in the database first, then migrate it from the legacy database
        ClientToken clientToken = database.getClientToken(account.getUid(), credentials.getClientId2());
        // Example: a token present only in the legacy file is copied and deleted there on the
        // first call, so a second call finds it in database and never reaches the legacy file.
        if (clientToken == null) {
            // The legacy table is keyed by the account's login, not by its uid.
            clientToken = tokenDatabase.getClientToken(account.getLogin(), credentials.getClientId2());
            if (clientToken != null) {
                // Writing before deleting means an exception in this write leaves the legacy row
                // in place for a later call.
                database.putClientToken(account.getUid(), clientToken);
                tokenDatabase.dropClientTokenByValue(clientToken.value);
                analytics.eventReporter.reportEvent(AnalyticsEvents.DiagnosticEvent.legacyDatabaseAccess,
                        new ArrayMap<>());

            }
        }
        // If neither store has the token, the result comes from the network and may raise any of
        // the declared exceptions.
        return clientToken != null ? clientToken : fetchToken(account, credentials, properties, paymentAuthArguments);
    }

    /**
     * Skips both lookups, so a direct call always sends a request even when a token is already
     * stored.
     */
    public ClientToken fetchToken(
            PassportAccount account,
            Credentials credentials,
            PassportProperties properties,
            PaymentAuthArguments paymentAuthArguments)
            throws PassportException, IOException, JSONException, PaymentAuthRequiredException, NetworkException {
        // The client for the account's environment supplies the URI sent with the request, and the
        // same environment selects the backend below.
        Uri url = clientApi
                .getClient(account.getUid().getEnvironment())
                .getUri();
        ClientToken clientToken;
        try {
            clientToken = clientApi.getBackend(account.getUid().getEnvironment())
                    .requestClientToken(
                            account.getCredentials(),
                            credentials,
                            properties.applicationPackageName,
                            properties.applicationVersion,
                            url,
                            paymentAuthArguments != null ? paymentAuthArguments.paymentAuthContextId : null
                    );
        } catch (InvalidTokenException e) {
            // Only InvalidTokenException reaches onAuthFailure here. It is rethrown unchanged, and
            // other failures propagate without that call.
            accountsProvider.onAuthFailure(
                    account, AccountReportEvent.GET_CLIENT_TOKEN);
            throw e;
        }
        // Stored by uid so the next getToken call returns it from the first lookup.
        database.putClientToken(account.getUid(), clientToken);
        return clientToken;
    }

}
