package com.yandex.passport.internal.ui.bouncer;

import androidx.activity.ComponentActivity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BouncerWishSource from what its providers hold at that moment.
 */
public final class BouncerWishSource_Factory implements Factory {
  public final Provider<ComponentActivity> activityProvider;

  public BouncerWishSource_Factory(Provider<ComponentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return new BouncerWishSource(activityProvider.get());
  }
}
