/*
 * Supplies ProcessAuthorizationResultUseCase instances, which pass their four dependencies
 * unchanged to SaveAccountUseCase. get() resolves the four providers only when called.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ProcessAuthorizationResultUseCase from what its providers hold at that moment.
 */
public final class ProcessAuthorizationResultUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<AccountsSaver> accountsSaverProvider;
  /**
   * Mind the order: the database helper is third and the event reporter fourth.
   * DeleteAccountUseCase_Factory has these two the other way round.
   */
  public final Provider<DatabaseHelper> databaseHelperProvider;
  public final Provider<EventReporter2> eventReporterProvider;

  public ProcessAuthorizationResultUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<AccountsSaver> accountsSaverProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<EventReporter2> eventReporterProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.accountsSaverProvider = accountsSaverProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public Object get() {
    // Values follow ProcessAuthorizationResultUseCase's parameters, which it forwards to
    // SaveAccountUseCase in the same order: dispatchers, saver, database helper, reporter.
    return new ProcessAuthorizationResultUseCase(coroutineDispatchersProvider.get(), accountsSaverProvider.get(), databaseHelperProvider.get(), eventReporterProvider.get());
  }
}
