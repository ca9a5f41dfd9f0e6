/*
 * Creates a DeletePhonishForeverUseCase on each get() call from stored providers of coroutine
 * dispatchers and a DisablePhonishRequest.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeletePhonishForeverUseCaseFactory implements Factory {
  public final Provider<DisablePhonishRequest> requestProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public DeletePhonishForeverUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<DisablePhonishRequest> requestProvider) {
    this.requestProvider = requestProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // Dispatchers come before the request, following the use case constructor rather than the
    // field order above.
    return new DeletePhonishForeverUseCase(coroutineProvider.get(), requestProvider.get());
  }
}
