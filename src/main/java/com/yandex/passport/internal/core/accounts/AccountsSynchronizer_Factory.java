/*
 * Lets the dependency graph create AccountsSynchronizer objects from four values: the
 * AccountsUpdater, the ApiEnvironmentRegistry, the legacy AccountDatabaseHelper and the
 * EventReporter2, each taken from its own provider. The object built only holds these values.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AccountsSynchronizer from what its providers hold at that moment.
 */
public final class AccountsSynchronizer_Factory implements Factory {
  /**
   * The same AccountsUpdater type that AccountsSaver reaches the database and the announcer
   * through. Here it becomes the synchronizer's first argument.
   */
  public final Provider<AccountsUpdater> accountsUpdaterProvider;
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  public final Provider<AccountDatabaseHelper> legacyDatabaseHelperProvider;
  public final Provider<EventReporter2> eventReporterProvider;

  public AccountsSynchronizer_Factory(Provider<AccountsUpdater> accountsUpdaterProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountDatabaseHelper> legacyDatabaseHelperProvider, Provider<EventReporter2> eventReporterProvider) {
    this.accountsUpdaterProvider = accountsUpdaterProvider;
    this.clientChooserProvider = clientChooserProvider;
    this.legacyDatabaseHelperProvider = legacyDatabaseHelperProvider;
    this.eventReporterProvider = eventReporterProvider;
  }

  @Override
  public Object get() {
    // Each get() asks all four providers again, left to right in constructor order, so the
    // synchronizer receives whatever instances they supply at that call.
    return new AccountsSynchronizer(accountsUpdaterProvider.get(), clientChooserProvider.get(), legacyDatabaseHelperProvider.get(), eventReporterProvider.get());
  }
}
