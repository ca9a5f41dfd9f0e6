package com.yandex.passport.internal.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DomikStatefulReporter from what its providers hold at that moment.
 */
public final class DomikStatefulReporter_Factory implements Factory {
  public final Provider<EventReporter> analyticsTrackerProvider;

  public DomikStatefulReporter_Factory(Provider<EventReporter> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    return new DomikStatefulReporter(analyticsTrackerProvider.get());
  }
}
