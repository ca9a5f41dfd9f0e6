package com.yandex.passport.internal.core.accounts;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ImmediateAccountsRetriever over the account manager helper. The
 * retriever reads the system accounts only; the database helper, backuper, repairer, event
 * reporter and clock the component hands over are not used.
 */
public final class ImmediateAccountsRetriever_Factory implements Factory {
  public final Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider;
  public final Provider databaseHelperProvider;
  public final Provider accountsBackuperProvider;
  public final Provider corruptedAccountRepairerProvider;
  public final Provider eventReporterProvider;
  public final Provider clockProvider;

  public ImmediateAccountsRetriever_Factory(Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider,
      Provider databaseHelperProvider, Provider accountsBackuperProvider, Provider corruptedAccountRepairerProvider,
      Provider eventReporterProvider, Provider clockProvider) {
    this.androidAccountManagerHelperProvider = androidAccountManagerHelperProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.accountsBackuperProvider = accountsBackuperProvider;
    this.corruptedAccountRepairerProvider = corruptedAccountRepairerProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    return new ImmediateAccountsRetriever(androidAccountManagerHelperProvider.get());
  }
}
