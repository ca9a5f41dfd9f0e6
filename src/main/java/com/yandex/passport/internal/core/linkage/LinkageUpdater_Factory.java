package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LinkageUpdater from what its providers hold at that moment.
 */
public final class LinkageUpdater_Factory implements Factory {
  public final Provider<AccountsUpdater> accountsUpdaterProvider;

  public LinkageUpdater_Factory(Provider<AccountsUpdater> accountsUpdaterProvider) {
    this.accountsUpdaterProvider = accountsUpdaterProvider;
  }

  @Override
  public Object get() {
    return new LinkageUpdater(accountsUpdaterProvider.get());
  }
}
