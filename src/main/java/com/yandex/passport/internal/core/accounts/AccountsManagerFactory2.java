/*
 * Dagger factory whose get() builds an AccountsSynchronizer from four providers: the accounts
 * updater, the API environment registry, the account database helper and the event reporter. Each
 * get() call queries every provider once and passes the results to the constructor in the order it
 * expects, returning a new synchronizer each time.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsManagerFactory2 implements Factory {

    public final Provider<AccountsUpdater> accountsUpdaterProvider;

    public final Provider<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider;

    public final Provider<AccountDatabaseHelper> accountDatabaseHelperProvider;

    public final Provider<EventReporter2> eventReporterProvider;

    public AccountsManagerFactory2(Provider<AccountsUpdater> accountsUpdaterProvider, Provider<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider, Provider<AccountDatabaseHelper> accountDatabaseHelperProvider, Provider<EventReporter2> eventReporterProvider) {
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.apiEnvironmentRegistryProvider = apiEnvironmentRegistryProvider;
        this.accountDatabaseHelperProvider = accountDatabaseHelperProvider;
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public Object get() {
        // Providers are read in the same order as the AccountsSynchronizer constructor parameters;
        // the four types differ, so a swapped argument would fail to compile, and keeping the
        // order aligned makes the mapping easy to check.
        AccountsUpdater accountsUpdater = this.accountsUpdaterProvider.get();
        ApiEnvironmentRegistry apiEnvironmentRegistry = this.apiEnvironmentRegistryProvider.get();
        AccountDatabaseHelper accountDatabaseHelper = this.accountDatabaseHelperProvider.get();
        EventReporter2 eventReporter2 = this.eventReporterProvider.get();

        return new AccountsSynchronizer(accountsUpdater, apiEnvironmentRegistry, accountDatabaseHelper, eventReporter2);
    }
}
