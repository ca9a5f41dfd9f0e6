/*
 * Supplies LoadAccountsUseCase instances. The use case reads the stored master accounts on the io
 * dispatcher taken from the dispatchers provided here.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LoadAccountsUseCase from what its providers hold at that moment.
 */
public final class LoadAccountsUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;

  public LoadAccountsUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<AccountsRetriever> accountsRetrieverProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
  }

  @Override
  public Object get() {
    // Both providers are read on each call, dispatchers first, and the caller casts the Object
    // result.
    return new LoadAccountsUseCase(coroutineDispatchersProvider.get(), accountsRetrieverProvider.get());
  }
}
