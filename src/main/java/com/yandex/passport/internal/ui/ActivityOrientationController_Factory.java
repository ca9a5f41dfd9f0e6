package com.yandex.passport.internal.ui;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ActivityOrientationController from what its providers hold at that moment.
 */
public final class ActivityOrientationController_Factory implements Factory {
  public final Provider<Activity> activityProvider;

  public ActivityOrientationController_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return new ActivityOrientationController(activityProvider.get());
  }
}
