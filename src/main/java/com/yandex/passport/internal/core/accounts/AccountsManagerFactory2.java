package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

/**
 * Builds an AccountsSynchronizer, not an AccountsManager. Only the four providers are stored, so
 * creating this factory resolves none of them.
 */
public final class AccountsManagerFactory2 implements n.b.d {

    public final p.a.a<AccountsUpdater> accountsUpdaterProvider;

    public final p.a.a<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider;

    public final p.a.a<AccountDatabaseHelper> accountDatabaseHelperProvider;

    public final p.a.a<EventReporter2> eventReporterProvider;

    public AccountsManagerFactory2(p.a.a<AccountsUpdater> accountsUpdaterProvider, p.a.a<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider, p.a.a<AccountDatabaseHelper> accountDatabaseHelperProvider, p.a.a<EventReporter2> eventReporterProvider) {
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.apiEnvironmentRegistryProvider = apiEnvironmentRegistryProvider;
        this.accountDatabaseHelperProvider = accountDatabaseHelperProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public Object get() {
        AccountsUpdater accountsUpdater = this.accountsUpdaterProvider.get();
        ApiEnvironmentRegistry apiEnvironmentRegistry = this.apiEnvironmentRegistryProvider.get();
        AccountDatabaseHelper accountDatabaseHelper = this.accountDatabaseHelperProvider.get();
        EventReporter2 eventReporter2 = this.eventReporterProvider.get();

        return new AccountsSynchronizer(accountsUpdater, apiEnvironmentRegistry, accountDatabaseHelper, eventReporter2);
    }
}
