/*
 * Builds a LinkagePerformer for Dagger's raw Factory interface: the factory keeps three providers
 * and only reads them when get() runs, then passes their values to the constructor in the order
 * accounts retriever, accounts updater, environment registry.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LinkagePerformer from what its providers hold at that moment.
 */
public final class LinkagePerformer_Factory implements Factory {
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  /**
   * Named clientChooser, yet it supplies the ApiEnvironmentRegistry that goes in as the third
   * constructor argument.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;

  public LinkagePerformer_Factory(Provider<AccountsRetriever> accountsRetrieverProvider, Provider<AccountsUpdater> accountsUpdaterProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider) {
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.clientChooserProvider = clientChooserProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here, so whether the arguments are shared instances depends on the
    // providers; the result is typed Object because the Factory is raw.
    return new LinkagePerformer(accountsRetrieverProvider.get(), accountsUpdaterProvider.get(), clientChooserProvider.get());
  }
}
