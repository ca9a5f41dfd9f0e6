/*
 * Creates a UserMenuSloth from a UserMenuDependencies2 and a UserMenuWishConsumer, both taken from
 * providers when requested.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuRouterFactory implements Factory<UserMenuSloth> {
  public final Provider<UserMenuWishConsumer> viewProvider;
  public final Provider<UserMenuDependencies2> presenterProvider;

  public UserMenuRouterFactory(Provider<UserMenuDependencies2> presenterProvider, Provider<UserMenuWishConsumer> viewProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
  }

  @Override // javax.inject.Provider
  public UserMenuSloth get() {
    // presenterProvider is resolved first, then viewProvider, and a new UserMenuSloth is built on
    // each call.
    return new UserMenuSloth(this.presenterProvider.get(), this.viewProvider.get());
  }
}
