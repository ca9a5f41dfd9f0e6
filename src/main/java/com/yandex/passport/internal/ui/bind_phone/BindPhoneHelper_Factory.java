/*
 * Supplies BindPhoneHelper to a Dagger graph by keeping one Provider for each constructor
 * argument. The providers are only stored when the factory is made, and they are first asked for
 * values when get() runs. This lets the graph wire the factory before any of the helper's
 * dependencies exist.
 */
package com.yandex.passport.internal.ui.bind_phone;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.usecase.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.GetSuggestedLanguageUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BindPhoneHelper from what its providers hold at that moment.
 */
public final class BindPhoneHelper_Factory implements Factory {
  /**
   * clientChooserProvider supplies the ApiEnvironmentRegistry that is the helper's first argument,
   * and the fields below follow the constructor's parameter order.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  public final Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;
  public final Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores the six providers and calls none of them. A null provider is not rejected here, so
   * it fails only when get() dereferences it.
   */
  public BindPhoneHelper_Factory(Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<AccountsUpdater> accountsUpdaterProvider, Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider, Provider<CountrySuggestionUseCase> countrySuggestionUseCaseProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.clientChooserProvider = clientChooserProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
    this.countrySuggestionUseCaseProvider = countrySuggestionUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public Object get() {
    // The arguments are passed by position, so their order must match BindPhoneHelper's
    // constructor. Whether each value is fresh or shared is decided by that provider's binding.
    return new BindPhoneHelper(clientChooserProvider.get(), accountsRetrieverProvider.get(), accountsUpdaterProvider.get(), suggestedLanguageUseCaseProvider.get(), countrySuggestionUseCaseProvider.get(), coroutineDispatchersProvider.get());
  }
}
