/*
 * Dagger factory for SuspiciousEnterUseCase. It keeps six providers and reads them only inside
 * get(), so building the factory creates none of the use case's dependencies. Each get() asks
 * every provider once, left to right, and passes the results by position to the use case's
 * constructor.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SuspiciousEnterUseCase from what its providers hold at that moment.
 */
public final class SuspiciousEnterUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  /**
   * Field names don't match the types they carry: this one holds the ApiEnvironmentRegistry,
   * passed third, and tldResolverProvider holds the LocaleRegionResolver, passed fifth.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  public final Provider<UiLanguageProvider> uiLanguageProviderProvider;
  public final Provider<LocaleRegionResolver> tldResolverProvider;
  public final Provider<PersonProfileHelper> personProfileHelperProvider;

  public SuspiciousEnterUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<UiLanguageProvider> uiLanguageProviderProvider, Provider<LocaleRegionResolver> tldResolverProvider, Provider<PersonProfileHelper> personProfileHelperProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.clientChooserProvider = clientChooserProvider;
    this.uiLanguageProviderProvider = uiLanguageProviderProvider;
    this.tldResolverProvider = tldResolverProvider;
    this.personProfileHelperProvider = personProfileHelperProvider;
  }

  @Override
  public Object get() {
    // If any provider throws, the exception leaves get() and no use case is built; the argument
    // order must follow the constructor's parameters.
    return new SuspiciousEnterUseCase(coroutineDispatchersProvider.get(), accountsRetrieverProvider.get(), clientChooserProvider.get(), uiLanguageProviderProvider.get(), tldResolverProvider.get(), personProfileHelperProvider.get());
  }
}
