package com.yandex.passport.internal.authsdk;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthSdkProviderHelper from what its providers hold at that moment.
 */
public final class AuthSdkProviderHelper_Factory implements Factory {
  public final Provider<AccountsRetriever> accountsRetrieverProvider;

  public AuthSdkProviderHelper_Factory(Provider<AccountsRetriever> accountsRetrieverProvider) {
    this.accountsRetrieverProvider = accountsRetrieverProvider;
  }

  @Override
  public Object get() {
    return new AuthSdkProviderHelper(accountsRetrieverProvider.get());
  }
}
