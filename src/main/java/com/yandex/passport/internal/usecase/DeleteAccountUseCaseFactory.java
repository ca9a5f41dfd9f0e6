/*
 * Assembles a DeleteAccountUseCase for dependency injection from four providers held as fields.
 * Each get() call resolves dispatchers, an accounts updater, an event reporter and a database
 * helper, then passes them to a new use case.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteAccountUseCaseFactory implements Factory {
  public final Provider<EventReporter2> analyticsProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<AccountsUpdater> accountsProvider;

  public final Provider<DatabaseHelper> databaseProvider;

  /**
   * Providers are stored without null checks, so a null one only fails, as a NullPointerException,
   * when get() dereferences it.
   */
  public DeleteAccountUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<AccountsUpdater> accountsProvider, Provider<EventReporter2> analyticsProvider,
      Provider<DatabaseHelper> databaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coroutineProvider = coroutineProvider;
    this.accountsProvider = accountsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // The order here must match the DeleteAccountUseCase constructor exactly.
    return new DeleteAccountUseCase(coroutineProvider.get(), accountsProvider.get(), analyticsProvider.get(), databaseProvider.get());
  }
}
