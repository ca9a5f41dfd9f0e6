/*
 * Dagger factory that builds a TokenProvider from the current and legacy database helpers, the API
 * environment registry, the accounts updater and EventReporter2. Each get call resolves all five
 * providers and constructs a new TokenProvider, and the factory holds no instance itself.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenProviderFactory implements Factory {
    public final Provider<DatabaseHelper> databaseProvider;
    public final Provider<AccountDatabaseHelper> tokenDatabaseProvider;
    public final Provider<ApiEnvironmentRegistry> clientApiProvider;
    public final Provider<AccountsUpdater> accountsProvider;
    public final Provider<EventReporter2> analyticsProvider;

    public TokenProviderFactory(Provider<DatabaseHelper> databaseProvider, Provider<AccountDatabaseHelper> tokenDatabaseProvider, Provider<ApiEnvironmentRegistry> clientApiProvider, Provider<AccountsUpdater> accountsProvider, Provider<EventReporter2> analyticsProvider) {
        this.databaseProvider = databaseProvider;
        this.tokenDatabaseProvider = tokenDatabaseProvider;
        this.clientApiProvider = clientApiProvider;
        this.accountsProvider = accountsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        // Unlike ClientTokenFactory and TokenActionsFactory, this passes the whole EventReporter2,
        // because TokenProvider reads its eventReporter field itself when it reports a
        // legacy-database migration.
        return new TokenProvider(databaseHelper, this.tokenDatabaseProvider.get(), this.clientApiProvider.get(), this.accountsProvider.get(), this.analyticsProvider.get());
    }
}
