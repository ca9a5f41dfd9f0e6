/*
 * Supplies StartAuthorizationUseCase instances from a login controller, the flag chain, an error
 * mapper, the suggested-language use case and dispatchers, all resolved when get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.ErrorMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new StartAuthorizationUseCase from what its providers hold at that moment.
 */
public final class StartAuthorizationUseCase_Factory implements Factory {
  public final Provider<LoginController> loginControllerProvider;
  /**
   * Typed FlagResolverChain despite the repository name, the same chain type
   * GetClientTokenUseCase_Factory supplies.
   */
  public final Provider<FlagResolverChain> flagRepositoryProvider;
  public final Provider<ErrorMapper> errorsProvider;
  public final Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;
  /**
   * Last field and last argument, as in RequestSmsUseCase_Factory. Moving it first would no longer
   * match the constructor.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public StartAuthorizationUseCase_Factory(Provider<LoginController> loginControllerProvider, Provider<FlagResolverChain> flagRepositoryProvider, Provider<ErrorMapper> errorsProvider, Provider<GetSuggestedLanguageUseCase> suggestedLanguageUseCaseProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
    this.errorsProvider = errorsProvider;
    this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public Object get() {
    // Five provider reads in parameter order, login controller first and dispatchers last. The
    // caller casts the Object result.
    return new StartAuthorizationUseCase(loginControllerProvider.get(), flagRepositoryProvider.get(), errorsProvider.get(), suggestedLanguageUseCaseProvider.get(), coroutineDispatchersProvider.get());
  }
}
