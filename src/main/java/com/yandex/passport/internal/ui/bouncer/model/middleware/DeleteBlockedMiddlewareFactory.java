/*
 * Dagger factory that gives DeleteBlockedMiddleware an AccountsRetriever and a
 * DeleteAccountUseCase. Both providers are kept as given and are called only in get(), the
 * retriever first.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeleteBlockedMiddleware from what its providers hold at that moment.
 */
public final class DeleteBlockedMiddlewareFactory implements Factory {
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  /**
   * Only stores the providers, so nothing is resolved until get() runs.
   */
  public DeleteBlockedMiddlewareFactory(Provider<AccountsRetriever> accountsRetrieverProvider, Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  @Override
  public Object get() {
    return new DeleteBlockedMiddleware(accountsRetrieverProvider.get(), deleteAccountUseCaseProvider.get());
  }
}
