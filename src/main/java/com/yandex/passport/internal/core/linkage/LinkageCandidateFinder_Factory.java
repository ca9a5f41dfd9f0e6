/*
 * Builds LinkageCandidateFinder instances from a retriever provider and a clock provider, both
 * read only when get() runs. The Object returned is the finder, and callers cast it.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new LinkageCandidateFinder from what its providers hold at that moment.
 */
public final class LinkageCandidateFinder_Factory implements Factory {
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<Clock> clockProvider;

  public LinkageCandidateFinder_Factory(Provider<AccountsRetriever> accountsRetrieverProvider, Provider<Clock> clockProvider) {
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    // Retriever first, then clock, matching the constructor's parameters.
    return new LinkageCandidateFinder(accountsRetrieverProvider.get(), clockProvider.get());
  }
}
