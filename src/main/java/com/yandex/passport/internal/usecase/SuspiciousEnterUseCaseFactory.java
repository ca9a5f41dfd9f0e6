/*
 * Supplies a SuspiciousEnterUseCase for dependency injection, combining six dependencies resolved
 * from stored providers on each get() call. These are coroutine dispatchers, an AccountsRetriever,
 * the API environment registry, a UI language provider, a LocaleRegionResolver and a
 * PersonProfileHelper, all handed to a newly constructed use case. The factory holds only the
 * providers and keeps no results.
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

public final class SuspiciousEnterUseCaseFactory implements Factory {
  public final Provider<AccountsRetriever> accountsProvider;

  public final Provider<LocaleRegionResolver> commonProvider;

  public final Provider<PersonProfileHelper> helperProvider;

  public final Provider<ApiEnvironmentRegistry> clientProvider;

  public final Provider<UiLanguageProvider> langProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  /**
   * Parameter order here matches the argument order used in get(); the assignments below follow
   * field declaration order instead.
   */
  public SuspiciousEnterUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<AccountsRetriever> accountsProvider,
      Provider<ApiEnvironmentRegistry> clientProvider,
      Provider<UiLanguageProvider> langProvider,
      Provider<LocaleRegionResolver> commonProvider, Provider<PersonProfileHelper> helperProvider) {
    this.accountsProvider = accountsProvider;
    this.commonProvider = commonProvider;
    this.helperProvider = helperProvider;
    this.clientProvider = clientProvider;
    this.langProvider = langProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // The first argument is the dispatchers and the last is the profile helper. Changing the use
    // case constructor requires updating this call and the constructor above together.
    return new SuspiciousEnterUseCase(coroutineProvider.get(), accountsProvider.get(), clientProvider.get(), langProvider.get(), commonProvider.get(), helperProvider.get());
  }
}
