/*
 * Creates a SaveAccountUseCase on every get() call from stored providers of coroutine dispatchers,
 * an AccountsSaver, a database helper and an event reporter. Together these let the use case save
 * accounts, touch the database and report analytics events.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveAccountUseCaseFactory implements Factory {
  public final Provider<EventReporter2> analyticsProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<DatabaseHelper> databaseProvider;

  public final Provider<AccountsSaver> accountsProvider;

  /**
   * The constructor's parameter order (dispatchers, saver, database, reporter) matches the
   * argument order used in get(), even though the fields are declared in a different order.
   */
  public SaveAccountUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<AccountsSaver> accountsProvider, Provider<DatabaseHelper> databaseProvider,
      Provider<EventReporter2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.coroutineProvider = coroutineProvider;
    this.databaseProvider = databaseProvider;
    this.accountsProvider = accountsProvider;
  }

  @Override
  public Object get() {
    // Each of the four providers is dereferenced here, so a null provider passed to the
    // constructor only fails at this point.
    return new SaveAccountUseCase(coroutineProvider.get(), accountsProvider.get(), databaseProvider.get(), analyticsProvider.get());
  }
}
