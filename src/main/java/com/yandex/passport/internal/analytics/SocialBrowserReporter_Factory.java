package com.yandex.passport.internal.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ActivityAnalyticsReporter from what its providers hold at that moment.
 */
public final class SocialBrowserReporter_Factory implements Factory {
  public final Provider<EventReporter> trackerProvider;

  public SocialBrowserReporter_Factory(Provider<EventReporter> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Object get() {
    return new ActivityAnalyticsReporter(trackerProvider.get());
  }
}
