/*
 * Puts ErrorSlabUi into a Dagger graph. The activity and the two views it is built from stay
 * behind providers until get() asks each one for a value.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ErrorSlabUi from what its providers hold at that moment.
 */
public final class ErrorSlabUi_Factory implements Factory {
  public final Provider<Activity> activityProvider;
  public final Provider<ErrorSlabView> detailsLayoutProvider;
  public final Provider<ErrorContentView> messageLayoutProvider;

  public ErrorSlabUi_Factory(Provider<Activity> activityProvider, Provider<ErrorSlabView> detailsLayoutProvider, Provider<ErrorContentView> messageLayoutProvider) {
    this.activityProvider = activityProvider;
    this.detailsLayoutProvider = detailsLayoutProvider;
    this.messageLayoutProvider = messageLayoutProvider;
  }

  @Override
  public Object get() {
    // The detailsLayout provider gives the ErrorSlabView and the messageLayout provider gives the
    // ErrorContentView, in the order the constructor takes them.
    return new ErrorSlabUi(activityProvider.get(), detailsLayoutProvider.get(), messageLayoutProvider.get());
  }
}
