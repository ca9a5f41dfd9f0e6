/*
 * Dagger factory for LoadAccountsMiddleware that stores two use-case providers and resolves them
 * only in get(). The relevant-accounts use case is passed first and the children loader second.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.LoadChildrenUseCase;
import com.yandex.passport.internal.usecase.RelevantAccountsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LoadAccountsMiddleware from what its providers hold at that moment.
 */
public final class LoadAccountsMiddlewareFactory implements Factory {
  /**
   * Despite the field name, this holds RelevantAccountsUseCase, the loader behind the
   * run(properties) extension.
   */
  public final Provider<RelevantAccountsUseCase> loadAccountsUseCaseProvider;
  /**
   * Holds LoadChildrenUseCase, whatever the field name suggests.
   */
  public final Provider<LoadChildrenUseCase> getChildrenInfoUseCaseProvider;

  public LoadAccountsMiddlewareFactory(Provider<RelevantAccountsUseCase> loadAccountsUseCaseProvider, Provider<LoadChildrenUseCase> getChildrenInfoUseCaseProvider) {
    this.loadAccountsUseCaseProvider = loadAccountsUseCaseProvider;
    this.getChildrenInfoUseCaseProvider = getChildrenInfoUseCaseProvider;
  }

  @Override
  public Object get() {
    return new LoadAccountsMiddleware(loadAccountsUseCaseProvider.get(), getChildrenInfoUseCaseProvider.get());
  }
}
