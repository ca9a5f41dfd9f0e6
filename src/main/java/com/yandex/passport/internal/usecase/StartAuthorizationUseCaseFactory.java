/*
 * Assembles a StartAuthorizationUseCase for dependency injection. It uses a LoginController, flag
 * resolution, an ErrorMapper, the suggested-language use case and coroutine dispatchers, all
 * resolved from stored providers on each get() call.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartAuthorizationUseCaseFactory implements Factory {
  public final Provider<LoginController> accountProvider;

  public final Provider<FlagResolverChain> flagsProvider;

  public final Provider<ErrorMapper> uiProvider;

  public final Provider<GetSuggestedLanguageUseCase> useCaseProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  /**
   * Coroutine dispatchers are the last parameter here, as in the StartAuthorizationUseCase
   * constructor called by get(). Field order and parameter order match in this class.
   */
  public StartAuthorizationUseCaseFactory(Provider<LoginController> accountProvider,
      Provider<FlagResolverChain> flagsProvider, Provider<ErrorMapper> uiProvider,
      Provider<GetSuggestedLanguageUseCase> useCaseProvider,
      Provider<CoroutineDispatchers> coroutineProvider) {
    this.accountProvider = accountProvider;
    this.flagsProvider = flagsProvider;
    this.uiProvider = uiProvider;
    this.useCaseProvider = useCaseProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // The GetSuggestedLanguageUseCase passed here is itself injected, so its own dependencies are
    // resolved by whatever binding backs useCaseProvider.
    return new StartAuthorizationUseCase(accountProvider.get(), flagsProvider.get(), uiProvider.get(), useCaseProvider.get(), coroutineProvider.get());
  }
}
