/*
 * Dagger factory that builds a StashUpdater from an accounts updater provider and a clock
 * provider.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountsUpgraderFactory implements Factory {
    public final Provider<AccountsUpdater> accountsProvider;
    public final Provider<Clock> commonProvider;

    public AccountsUpgraderFactory(Provider<AccountsUpdater> accountsProvider, Provider<Clock> commonProvider) {
        this.accountsProvider = accountsProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        AccountsUpdater accountsUpdater = this.accountsProvider.get();
        Clock clock = this.commonProvider.get();
        // Each call reads both providers and returns a new StashUpdater.
        return new StashUpdater(accountsUpdater, clock);
    }
}
