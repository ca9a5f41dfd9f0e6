/*
 * Assembles a UserMenuUrlUseCase for dependency injection from coroutine dispatchers, a
 * CurrentAccountManager, an AuthUseCases value and a UI language provider. Each get() call
 * resolves all four and constructs a new use case.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuUrlUseCaseFactory implements Factory {
  /**
   * AuthUseCases is an injected dependency like the others; its own construction belongs to
   * whatever binding backs this provider.
   */
  public final Provider<AuthUseCases> authUseCasesProvider;

  public final Provider<CurrentAccountManager> accountProvider;

  public final Provider<UiLanguageProvider> langProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public UserMenuUrlUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<CurrentAccountManager> accountProvider, Provider<AuthUseCases> authUseCasesProvider,
      Provider<UiLanguageProvider> langProvider) {
    this.authUseCasesProvider = authUseCasesProvider;
    this.accountProvider = accountProvider;
    this.langProvider = langProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // The argument order is dispatchers, account manager, auth use cases, language provider,
    // matching both this constructor and the use case constructor.
    return new UserMenuUrlUseCase(coroutineProvider.get(), accountProvider.get(), authUseCasesProvider.get(), langProvider.get());
  }
}
