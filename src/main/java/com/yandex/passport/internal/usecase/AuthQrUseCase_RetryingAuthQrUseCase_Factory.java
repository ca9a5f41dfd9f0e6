/*
 * A Dagger factory that builds AuthQrUseCase.RetryingAuthQrUseCase from a dispatchers provider and
 * an AuthQrUseCase provider.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AuthQrUseCase.RetryingAuthQrUseCase from what its providers hold at that moment.
 */
public final class AuthQrUseCase_RetryingAuthQrUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * Supplies the AuthQrUseCase handed to the retrying use case; each get() asks this provider
   * again.
   */
  public final Provider<AuthQrUseCase> authQrUseCaseProvider;

  public AuthQrUseCase_RetryingAuthQrUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<AuthQrUseCase> authQrUseCaseProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.authQrUseCaseProvider = authQrUseCaseProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed by position: dispatchers first, then the AuthQrUseCase.
    return new AuthQrUseCase.RetryingAuthQrUseCase(coroutineDispatchersProvider.get(), authQrUseCaseProvider.get());
  }
}
