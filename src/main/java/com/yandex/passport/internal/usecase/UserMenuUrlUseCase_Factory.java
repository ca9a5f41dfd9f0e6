/*
 * Dagger factory for UserMenuUrlUseCase. Four providers are stored at construction, and each is
 * read once per get() in the order of the use case's constructor parameters. No dependency is
 * obtained before get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new UserMenuUrlUseCase from what its providers hold at that moment.
 */
public final class UserMenuUrlUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<CurrentAccountManager> currentAccountManagerProvider;
  /**
   * Despite its name, this provider yields AuthUseCases, which is passed as the third constructor
   * argument.
   */
  public final Provider<AuthUseCases> getAuthorizationUrlUseCaseProvider;
  public final Provider<UiLanguageProvider> uiLanguageProviderProvider;

  public UserMenuUrlUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<CurrentAccountManager> currentAccountManagerProvider, Provider<AuthUseCases> getAuthorizationUrlUseCaseProvider, Provider<UiLanguageProvider> uiLanguageProviderProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.currentAccountManagerProvider = currentAccountManagerProvider;
    this.getAuthorizationUrlUseCaseProvider = getAuthorizationUrlUseCaseProvider;
    this.uiLanguageProviderProvider = uiLanguageProviderProvider;
  }

  @Override
  public Object get() {
    // A provider that throws stops construction, and the exception reaches the caller of get().
    return new UserMenuUrlUseCase(coroutineDispatchersProvider.get(), currentAccountManagerProvider.get(), getAuthorizationUrlUseCaseProvider.get(), uiLanguageProviderProvider.get());
  }
}
