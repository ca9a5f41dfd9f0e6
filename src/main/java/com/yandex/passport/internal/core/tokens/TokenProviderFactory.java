package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

/**
 * Each get() builds a new TokenProvider. The five values go in the constructor's order: main
 * database, legacy AccountManager.db helper, API registry, accounts updater, analytics. Each
 * provider is read once per call.
 */
public final class TokenProviderFactory implements n.b.d {
    public final p.a.a<DatabaseHelper> databaseProvider;
    public final p.a.a<AccountDatabaseHelper> tokenDatabaseProvider;
    public final p.a.a<ApiEnvironmentRegistry> clientApiProvider;
    public final p.a.a<AccountsUpdater> accountsProvider;
    public final p.a.a<EventReporter2> analyticsProvider;

    public TokenProviderFactory(p.a.a<DatabaseHelper> databaseProvider, p.a.a<AccountDatabaseHelper> tokenDatabaseProvider, p.a.a<ApiEnvironmentRegistry> clientApiProvider, p.a.a<AccountsUpdater> accountsProvider, p.a.a<EventReporter2> analyticsProvider) {
        this.databaseProvider = databaseProvider;
        this.tokenDatabaseProvider = tokenDatabaseProvider;
        this.clientApiProvider = clientApiProvider;
        this.accountsProvider = accountsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        return new TokenProvider(databaseHelper, this.tokenDatabaseProvider.get(), this.clientApiProvider.get(), this.accountsProvider.get(), this.analyticsProvider.get());
    }
}
