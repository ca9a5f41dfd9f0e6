/*
 * Supplies a RelevantAccountsUseCase for dependency injection, combining coroutine dispatchers
 * with an AccountsRetriever resolved from stored providers on each get() call.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RelevantAccountsUseCaseFactory implements Factory {
  public final Provider<AccountsRetriever> accountsProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public RelevantAccountsUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<AccountsRetriever> accountsProvider) {
    this.accountsProvider = accountsProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // Argument order is fixed by the RelevantAccountsUseCase constructor: dispatchers first, then
    // the accounts retriever.
    return new RelevantAccountsUseCase(coroutineProvider.get(), accountsProvider.get());
  }
}
