/*
 * Builds a UserMenuLayout from a UserMenuSloth, the current Activity and a ResourceProvider, each
 * obtained from its provider when a layout is requested.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;
import com.yandex.passport.sloth.ui.string.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuBinderFactory implements Factory<UserMenuLayout> {
  public final Provider<Activity> activityProvider;
  public final Provider<ResourceProvider> stringProvider;
  public final Provider<UserMenuSloth> viewModelProvider;

  /**
   * The constructor takes the UserMenuSloth provider first, matching the argument order used in
   * get(), although the fields are declared in a different order.
   */
  public UserMenuBinderFactory(Provider<UserMenuSloth> viewModelProvider, Provider<Activity> activityProvider, Provider<ResourceProvider> stringProvider) {
    this.viewModelProvider = viewModelProvider;
    this.activityProvider = activityProvider;
    this.stringProvider = stringProvider;
  }

  @Override // javax.inject.Provider
  public UserMenuLayout get() {
    // A new layout is made per call, with the providers queried in the order viewModelProvider,
    // activityProvider, stringProvider.
    return new UserMenuLayout(this.viewModelProvider.get(), this.activityProvider.get(), this.stringProvider.get());
  }
}
