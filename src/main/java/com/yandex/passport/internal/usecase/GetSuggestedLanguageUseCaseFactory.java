/*
 * Produces a GetSuggestedLanguageUseCase on each get() call from stored providers of coroutine
 * dispatchers, a UI language provider and a SuggestedLanguageRequest. Other factories here take
 * this use case as an input.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSuggestedLanguageUseCaseFactory implements Factory {
  public final Provider<UiLanguageProvider> langProvider;

  public final Provider<SuggestedLanguageRequest> requestProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public GetSuggestedLanguageUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<UiLanguageProvider> langProvider,
      Provider<SuggestedLanguageRequest> requestProvider) {
    this.langProvider = langProvider;
    this.requestProvider = requestProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the order dispatchers, language provider, request, matching the use case
    // constructor.
    return new GetSuggestedLanguageUseCase(coroutineProvider.get(), langProvider.get(), requestProvider.get());
  }
}
