package com.yandex.passport.internal.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SyncReporter from what its providers hold at that moment.
 */
public final class SyncReporter_Factory implements Factory {
  public final Provider<EventReporter> analyticsTrackerProvider;

  public SyncReporter_Factory(Provider<EventReporter> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    return new SyncReporter(analyticsTrackerProvider.get());
  }
}
