/*
 * Dagger factory that builds a new AccountWithClient on each get() call, pulling its
 * AccountsUpdater and ApiEnvironmentRegistry from the two injected providers at that moment rather
 * than at construction.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountWithClientFactory implements Factory {

    public final Provider<AccountsUpdater> accountsUpdaterProvider;

    public final Provider<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider;

    public AccountWithClientFactory(Provider<AccountsUpdater> accountsUpdaterProvider, Provider<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider) {
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.apiEnvironmentRegistryProvider = apiEnvironmentRegistryProvider;
    }

    @Override
    public Object get() {
        // Each call asks both providers again; whether they hand back shared or new instances
        // depends on how those providers are bound.
        AccountsUpdater accountsUpdater = this.accountsUpdaterProvider.get();
        ApiEnvironmentRegistry apiEnvironmentRegistry = this.apiEnvironmentRegistryProvider.get();

        return new AccountWithClient(accountsUpdater, apiEnvironmentRegistry);
    }
}
