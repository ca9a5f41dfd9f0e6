/*
 * Supplies CurrentAccountManager instances to Dagger: two providers are stored at construction and
 * read only inside get(), so their values are fetched lazily, once per built manager.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CurrentAccountManager from what its providers hold at that moment.
 */
public final class CurrentAccountManagerFactory implements Factory {
  public final Provider<PreferenceStorage> preferenceStorageProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;

  public CurrentAccountManagerFactory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AccountsRetriever> accountsRetrieverProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
  }

  @Override
  public Object get() {
    // Storage comes first, then the retriever, matching the constructor; the types differ, so a
    // swap would not compile.
    return new CurrentAccountManager(preferenceStorageProvider.get(), accountsRetrieverProvider.get());
  }
}
