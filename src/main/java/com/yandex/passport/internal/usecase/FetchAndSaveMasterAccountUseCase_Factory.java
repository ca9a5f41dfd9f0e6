/*
 * Supplies FetchAndSaveMasterAccountUseCase instances built from dispatchers, a
 * FetchMasterAccountUseCase and an AccountsSaver, each drawn from its provider when get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new FetchAndSaveMasterAccountUseCase from what its providers hold at that moment.
 */
public final class FetchAndSaveMasterAccountUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Its value is itself a use case, built or fetched by its own provider before this factory's
   * constructor call runs.
   */
  public final Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
  public final Provider<AccountsSaver> accountsSaverProvider;

  public FetchAndSaveMasterAccountUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider, Provider<AccountsSaver> accountsSaverProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCaseProvider;
    this.accountsSaverProvider = accountsSaverProvider;
  }

  @Override
  public Object get() {
    // The three values are fetched in parameter order, and the caller casts the Object result.
    return new FetchAndSaveMasterAccountUseCase(coroutineDispatchersProvider.get(), fetchMasterAccountUseCaseProvider.get(), accountsSaverProvider.get());
  }
}
