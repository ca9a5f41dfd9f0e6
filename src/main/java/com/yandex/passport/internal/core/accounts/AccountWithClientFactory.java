package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

public final class AccountWithClientFactory implements n.b.d {

    public final p.a.a<AccountsUpdater> accountsUpdaterProvider;

    public final p.a.a<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider;

    public AccountWithClientFactory(p.a.a<AccountsUpdater> accountsUpdaterProvider, p.a.a<ApiEnvironmentRegistry> apiEnvironmentRegistryProvider) {
        this.accountsUpdaterProvider = accountsUpdaterProvider;
        this.apiEnvironmentRegistryProvider = apiEnvironmentRegistryProvider;
    }

    @Override
    public Object get() {
        AccountsUpdater accountsUpdater = this.accountsUpdaterProvider.get();
        ApiEnvironmentRegistry apiEnvironmentRegistry = this.apiEnvironmentRegistryProvider.get();

        return new AccountWithClient(accountsUpdater, apiEnvironmentRegistry);
    }
}
