/*
 * Builds an UpdateAvatarUseCase for dependency injection. It uses an Android Context, coroutine
 * dispatchers, an UpdateAvatarRequest, an AccountsRetriever and an AccountSynchronizer, each
 * resolved from a stored provider whenever get() is called.
 */
package com.yandex.passport.internal.usecase;

import android.content.Context;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateAvatarUseCaseFactory implements Factory {
  /**
   * The Context provider is resolved on every get() call. Which Context it yields is decided by
   * its binding, not by this factory.
   */
  public final Provider<Context> contextProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<AccountsRetriever> accountsProvider;

  public final Provider<AccountSynchronizer> accountSynchronizerProvider;

  public final Provider<UpdateAvatarRequest> requestProvider;

  /**
   * The context comes first and the account synchronizer last, the same order get() uses for the
   * use case constructor.
   */
  public UpdateAvatarUseCaseFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatchers> coroutineProvider,
      Provider<UpdateAvatarRequest> requestProvider, Provider<AccountsRetriever> accountsProvider,
      Provider<AccountSynchronizer> accountSynchronizerProvider) {
    this.contextProvider = contextProvider;
    this.coroutineProvider = coroutineProvider;
    this.accountsProvider = accountsProvider;
    this.accountSynchronizerProvider = accountSynchronizerProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object get() {
    // The request is passed before the accounts retriever, following the constructor signature
    // rather than the field declaration order.
    return new UpdateAvatarUseCase(contextProvider.get(), coroutineProvider.get(), requestProvider.get(), accountsProvider.get(), accountSynchronizerProvider.get());
  }
}
