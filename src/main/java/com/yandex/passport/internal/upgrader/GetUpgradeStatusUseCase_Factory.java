/*
 * A Dagger factory that builds a GetUpgradeStatusUseCase from six providers, one for each
 * constructor argument.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.report.reporters.ActionReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetUpgradeStatusUseCase from what its providers hold at that moment.
 */
public final class GetUpgradeStatusUseCase_Factory implements Factory {
  /**
   * The factory keeps providers rather than their values, so each get() resolves them again.
   * Whether that yields a shared or a fresh instance depends on each provider.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  public final Provider<CompleteStatusRequest> completeStatusRequestProvider;
  public final Provider<AppContextHelper> contextUtilsProvider;
  public final Provider<StashUpdater> stashUpdaterProvider;
  public final Provider<ActionReporter> reporterProvider;

  /**
   * The constructor only stores the providers and calls none of them, so creating the factory
   * resolves no dependency.
   */
  public GetUpgradeStatusUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<CompleteStatusRequest> completeStatusRequestProvider, Provider<AppContextHelper> contextUtilsProvider, Provider<StashUpdater> stashUpdaterProvider, Provider<ActionReporter> reporterProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.completeStatusRequestProvider = completeStatusRequestProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.stashUpdaterProvider = stashUpdaterProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Object get() {
    // Values go to the constructor by position in field order: dispatchers, accounts retriever,
    // status request, context helper, stash updater, reporter. Reordering the constructor's
    // parameters requires the same change here.
    return new GetUpgradeStatusUseCase(coroutineDispatchersProvider.get(), accountsRetrieverProvider.get(), completeStatusRequestProvider.get(), contextUtilsProvider.get(), stashUpdaterProvider.get(), reporterProvider.get());
  }
}
