package com.yandex.passport.internal.analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new TrackIdReporter from what its providers hold at that moment.
 */
public final class AuthByTrackReporter_Factory implements Factory {
  public final Provider<EventReporter> trackerProvider;

  public AuthByTrackReporter_Factory(Provider<EventReporter> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public Object get() {
    return new TrackIdReporter(trackerProvider.get());
  }
}
