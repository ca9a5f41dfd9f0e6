/*
 * Produces the AuthQrUseCase.RetryingAuthQrUseCase nested type for dependency injection. Each
 * get() call wraps an AuthQrUseCase resolved from a provider, together with coroutine dispatchers.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RetryingAuthQrUseCaseFactory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<AuthQrUseCase> authQrProvider;

  public RetryingAuthQrUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<AuthQrUseCase> authQrProvider) {
    this.coroutineProvider = coroutineProvider;
    this.authQrProvider = authQrProvider;
  }

  @Override
  public Object get() {
    // The wrapped AuthQrUseCase comes from whatever binding backs authQrProvider, and a new
    // wrapper is built on each call.
    return new AuthQrUseCase.RetryingAuthQrUseCase(coroutineProvider.get(), authQrProvider.get());
  }
}
