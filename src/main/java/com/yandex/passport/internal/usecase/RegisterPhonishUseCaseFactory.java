/*
 * Creates a RegisterPhonishUseCase on every get() call from stored providers of coroutine
 * dispatchers and a RegisterPhonishRequest.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterPhonishUseCaseFactory implements Factory {
  public final Provider<RegisterPhonishRequest> requestProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public RegisterPhonishUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<RegisterPhonishRequest> requestProvider) {
    this.requestProvider = requestProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // Dispatchers precede the request, as the use case constructor expects, regardless of field
    // order.
    return new RegisterPhonishUseCase(coroutineProvider.get(), requestProvider.get());
  }
}
