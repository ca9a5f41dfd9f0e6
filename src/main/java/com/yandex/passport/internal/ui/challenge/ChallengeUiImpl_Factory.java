package com.yandex.passport.internal.ui.challenge;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ChallengeUiImpl for the activity its provider holds at that moment.
 */
public final class ChallengeUiImpl_Factory implements Factory {
  public final Provider<Activity> activityProvider;

  public ChallengeUiImpl_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return new ChallengeUiImpl(activityProvider.get());
  }
}
