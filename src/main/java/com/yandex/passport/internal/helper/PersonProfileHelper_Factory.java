/*
 * Dagger factory for PersonProfileHelper. Its ten dependencies cover the stored accounts and their
 * synchronizer, backend access by environment, preference storage, a clock, context utilities, an
 * event reporter, a DiagnosticReporter and an AuthXTokenRequest.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;
import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.report.reporters.DiagnosticReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new PersonProfileHelper from what its providers hold at that moment.
 */
public final class PersonProfileHelper_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<AccountsRetriever> accountsRetrieverProvider;
  /**
   * ApiEnvironmentRegistry yields a backend client per environment, as AuthorizationInTrackHelper
   * shows with getBackend.
   */
  public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
  public final Provider<AccountSynchronizer> accountSynchronizerProvider;
  /**
   * BootstrapHelper_Factory passes this same PreferenceStorage type to the SSO updater.
   */
  public final Provider<PreferenceStorage> preferencesStorageProvider;
  public final Provider<Clock> clockProvider;
  public final Provider<AppContextHelper> contextUtilsProvider;
  /**
   * EventReporter2 and the DiagnosticReporter below are two separate reporter types, and the
   * helper gets one of each.
   */
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<AuthXTokenRequest> authXTokenRequestProvider;
  public final Provider<DiagnosticReporter> userInfoReporterProvider;

  /**
   * The parameters arrive in the same order as the fields and the constructor arguments, so adding
   * a dependency means changing all three places in step.
   */
  public PersonProfileHelper_Factory(Provider<Context> contextProvider, Provider<AccountsRetriever> accountsRetrieverProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountSynchronizer> accountSynchronizerProvider, Provider<PreferenceStorage> preferencesStorageProvider, Provider<Clock> clockProvider, Provider<AppContextHelper> contextUtilsProvider, Provider<EventReporter2> eventReporterProvider, Provider<AuthXTokenRequest> authXTokenRequestProvider, Provider<DiagnosticReporter> userInfoReporterProvider) {
    this.contextProvider = contextProvider;
    this.accountsRetrieverProvider = accountsRetrieverProvider;
    this.clientChooserProvider = clientChooserProvider;
    this.accountSynchronizerProvider = accountSynchronizerProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
    this.clockProvider = clockProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.authXTokenRequestProvider = authXTokenRequestProvider;
    this.userInfoReporterProvider = userInfoReporterProvider;
  }

  @Override
  public Object get() {
    // Ten providers are asked on each call, in field order, and their results go to the
    // constructor by position; the clock sits sixth and the two reporters eighth and tenth.
    return new PersonProfileHelper(contextProvider.get(), accountsRetrieverProvider.get(), clientChooserProvider.get(), accountSynchronizerProvider.get(), preferencesStorageProvider.get(), clockProvider.get(), contextUtilsProvider.get(), eventReporterProvider.get(), authXTokenRequestProvider.get(), userInfoReporterProvider.get());
  }
}
