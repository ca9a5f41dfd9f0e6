/*
 * Supplies GetSuggestedLanguageUseCase instances from dispatchers, a UI language provider and a
 * SuggestedLanguageRequest, each resolved when get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetSuggestedLanguageUseCase from what its providers hold at that moment.
 */
public final class GetSuggestedLanguageUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  /**
   * A Provider of UiLanguageProvider, hence the doubled suffix. Its get() returns the language
   * provider, not a language.
   */
  public final Provider<UiLanguageProvider> uiLanguageProviderProvider;
  public final Provider<SuggestedLanguageRequest> suggestedLanguageRequestProvider;

  public GetSuggestedLanguageUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<UiLanguageProvider> uiLanguageProviderProvider, Provider<SuggestedLanguageRequest> suggestedLanguageRequestProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.uiLanguageProviderProvider = uiLanguageProviderProvider;
    this.suggestedLanguageRequestProvider = suggestedLanguageRequestProvider;
  }

  @Override
  public Object get() {
    // Values go in as dispatchers, UI language provider, then request, the constructor's order.
    // The same use case is also supplied to the SMS request and authorization-start factories
    // here.
    return new GetSuggestedLanguageUseCase(coroutineDispatchersProvider.get(), uiLanguageProviderProvider.get(), suggestedLanguageRequestProvider.get());
  }
}
