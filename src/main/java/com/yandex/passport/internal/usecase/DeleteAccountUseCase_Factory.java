/*
 * Supplies DeleteAccountUseCase instances to the dependency graph. Four providers are held from
 * construction, and get() asks each of them for a value only when it is called, then passes the
 * four values to the use case's constructor.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeleteAccountUseCase from what its providers hold at that moment.
 */
public final class DeleteAccountUseCase_Factory implements Factory {
  /**
   * Of what this yields, the use case takes only the io dispatcher, as the context its work runs
   * in.
   */
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;

  public DeleteAccountUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<AccountsUpdater> accountsUpdaterProvider, Provider<EventReporter2> eventReporterProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Object get() {
    // Providers are read left to right in the constructor's parameter order. The result is typed
    // Object, so callers cast it.
    return new DeleteAccountUseCase(coroutineDispatchersProvider.get(), accountsUpdaterProvider.get(), eventReporterProvider.get(), databaseHelperProvider.get());
  }
}
