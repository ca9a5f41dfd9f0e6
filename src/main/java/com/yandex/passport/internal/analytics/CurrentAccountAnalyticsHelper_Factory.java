/*
 * Supplies CurrentAccountAnalyticsHelper instances to Dagger. Eight providers, one per constructor
 * parameter, are stored by the constructor and read only inside get(), which passes one value from
 * each in the helper's parameter order.
 */
package com.yandex.passport.internal.analytics;

import android.content.Context;
import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.properties.PassportProperties;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CurrentAccountAnalyticsHelper from what its providers hold at that moment.
 */
public final class CurrentAccountAnalyticsHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<PreferenceStorage> preferenceStorageProvider;
  /**
   * The helper gets the manager this provider returns; whether that instance is shared with other
   * users is up to the provider, not this factory.
   */
  public final Provider<CurrentAccountManager> currentAccountManagerProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<PassportProperties> propertiesProvider;
  /**
   * Feeds the helper's legacyDatabaseHelper parameter, which is separate from the DatabaseHelper
   * of the provider above; the two types differ, so they cannot be swapped by mistake.
   */
  public final Provider<AccountDatabaseHelper> legacyDatabaseHelperProvider;
  public final Provider<Clock> clockProvider;

  public CurrentAccountAnalyticsHelper_Factory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<CurrentAccountManager> currentAccountManagerProvider, Provider<DatabaseHelper> databaseHelperProvider, Provider<EventReporter2> eventReporterProvider, Provider<PassportProperties> propertiesProvider, Provider<AccountDatabaseHelper> legacyDatabaseHelperProvider, Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.currentAccountManagerProvider = currentAccountManagerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.propertiesProvider = propertiesProvider;
    this.legacyDatabaseHelperProvider = legacyDatabaseHelperProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    // Every parameter type is distinct, so a misordered argument list fails to compile rather than
    // handing the helper a wrong dependency.
    return new CurrentAccountAnalyticsHelper(contextProvider.get(), preferenceStorageProvider.get(), currentAccountManagerProvider.get(), databaseHelperProvider.get(), eventReporterProvider.get(), propertiesProvider.get(), legacyDatabaseHelperProvider.get(), clockProvider.get());
  }
}
