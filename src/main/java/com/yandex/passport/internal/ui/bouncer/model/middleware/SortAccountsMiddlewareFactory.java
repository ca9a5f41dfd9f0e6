package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.usecase.BouncerAccountsBuilder;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SortAccountsMiddleware from what its providers hold at that moment.
 */
public final class SortAccountsMiddlewareFactory implements Factory {
  public final Provider<BouncerAccountsBuilder> accountSortUseCaseProvider;

  public SortAccountsMiddlewareFactory(Provider<BouncerAccountsBuilder> accountSortUseCaseProvider) {
    this.accountSortUseCaseProvider = accountSortUseCaseProvider;
  }

  @Override
  public Object get() {
    return new SortAccountsMiddleware(accountSortUseCaseProvider.get());
  }
}
