/*
 * A Dagger factory that builds a CountrySuggestionUseCase from a dispatchers provider and a
 * country suggestion request provider.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CountrySuggestionUseCase from what its providers hold at that moment.
 */
public final class CountrySuggestionUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<CountrySuggestionRequest> countrySuggestionRequestProvider;

  /**
   * The constructor only stores the two providers, so creating the factory resolves nothing.
   */
  public CountrySuggestionUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<CountrySuggestionRequest> countrySuggestionRequestProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.countrySuggestionRequestProvider = countrySuggestionRequestProvider;
  }

  @Override
  public Object get() {
    // Calls both providers once per get() and passes their values by position: dispatchers first,
    // then the request.
    return new CountrySuggestionUseCase(coroutineDispatchersProvider.get(), countrySuggestionRequestProvider.get());
  }
}
