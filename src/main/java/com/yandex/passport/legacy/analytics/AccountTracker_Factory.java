/*
 * Dagger factory for AccountTracker: it keeps one Provider per constructor argument and resolves
 * none of them until get() is called, so creating the factory creates no dependencies. It
 * implements the raw Factory type, so get() is declared to return Object.
 */
package com.yandex.passport.legacy.analytics;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AccountTracker from what its providers hold at that moment.
 */
public final class AccountTracker_Factory implements Factory {
  public final Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider;
  public final Provider<EventReporter2> eventReporterProvider;
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AccountTracker_Factory(Provider<AndroidAccountManagerHelper> androidAccountManagerHelperProvider, Provider<EventReporter2> eventReporterProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.androidAccountManagerHelperProvider = androidAccountManagerHelperProvider;
    this.eventReporterProvider = eventReporterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public Object get() {
    // The providers are asked in constructor-parameter order; whether each returns a shared or a
    // new instance depends on how it was bound.
    return new AccountTracker(androidAccountManagerHelperProvider.get(), eventReporterProvider.get(), analyticsHelperProvider.get());
  }
}
