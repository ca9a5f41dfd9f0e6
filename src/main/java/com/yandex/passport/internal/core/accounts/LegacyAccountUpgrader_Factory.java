/*
 * Supplies LegacyAccountUpgrader instances from two providers, asking each of them for its value
 * on every get() call. Whether the updater and the environment registry are shared between
 * upgraders depends on how those providers are scoped.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LegacyAccountUpgrader from what its providers hold at that moment.
 */
public final class LegacyAccountUpgrader_Factory implements Factory {
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;

  public LegacyAccountUpgrader_Factory(Provider<AccountsUpdater> accountsUpdaterProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider) {
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.clientChooserProvider = clientChooserProvider;
  }

  @Override
  public Object get() {
    return new LegacyAccountUpgrader(accountsUpdaterProvider.get(), clientChooserProvider.get());
  }
}
