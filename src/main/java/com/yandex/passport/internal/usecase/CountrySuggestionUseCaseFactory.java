/*
 * Creates a CountrySuggestionUseCase on every get() call, pairing coroutine dispatchers with a
 * CountrySuggestionRequest, both taken from providers stored at construction.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CountrySuggestionUseCaseFactory implements Factory {
  public final Provider<CountrySuggestionRequest> requestProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public CountrySuggestionUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<CountrySuggestionRequest> requestProvider) {
    this.requestProvider = requestProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // Dispatchers go first and the request second, matching the use case constructor; the field
    // declaration order has no effect on this.
    return new CountrySuggestionUseCase(coroutineProvider.get(), requestProvider.get());
  }
}
