/*
 * Dagger factory for UpdateAvatarUseCase. It stores five providers and reads them only when get()
 * runs, so the Context, dispatchers, request, accounts retriever and synchronizer are obtained per
 * call and not at construction.
 */
package com.yandex.passport.internal.usecase;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new UpdateAvatarUseCase from what its providers hold at that moment.
 */
public final class UpdateAvatarUseCase_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<UpdateAvatarRequest> updateAvatarRequestProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<AccountSynchronizer> accountSynchronizerProvider;

  /**
   * Providers are stored unchecked, so a null one surfaces as a NullPointerException only when
   * get() runs.
   */
  public UpdateAvatarUseCase_Factory(Provider<Context> contextProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<UpdateAvatarRequest> updateAvatarRequestProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<AccountSynchronizer> accountSynchronizerProvider) {
    this.contextProvider = contextProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.updateAvatarRequestProvider = updateAvatarRequestProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.accountSynchronizerProvider = accountSynchronizerProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed by position in the use case's constructor order; a failing provider
    // makes get() throw before any use case exists.
    return new UpdateAvatarUseCase(contextProvider.get(), coroutineDispatchersProvider.get(), updateAvatarRequestProvider.get(), accountsRetrieverProvider.get(), accountSynchronizerProvider.get());
  }
}
