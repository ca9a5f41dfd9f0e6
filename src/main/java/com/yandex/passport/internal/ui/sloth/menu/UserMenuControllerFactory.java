/*
 * Assembles a UserMenuDependencies2 from six providers: the Activity, a SlothStringRepository,
 * coroutine scopes, UserMenuUiDependencies, a DebugInformationDelegate and the network status. The
 * constructor only stores the providers, and get() resolves all six in constructor order and
 * passes them straight to a new UserMenuDependencies2. The fourth slot holds
 * UserMenuUiDependencies where SlothPresenterFactory takes an OrientationLocker.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuControllerFactory implements Factory<UserMenuDependencies2> {
  public final Provider<Activity> activityProvider;
  public final Provider<CoroutineScopes> dispatcherProvider;
  public final Provider<UserMenuUiDependencies> moduleProvider;
  public final Provider<SlothNetworkStatus> bouncerModelProvider;
  public final Provider<DebugInformationDelegate> routerProvider;
  public final Provider<SlothStringRepository> repositoryProvider;

  /**
   * Parameter order is the order in which get() forwards values, not the field declaration order,
   * so keep the two aligned when adding a dependency.
   */
  public UserMenuControllerFactory(Provider<Activity> activityProvider, Provider<SlothStringRepository> repositoryProvider, Provider<CoroutineScopes> dispatcherProvider, Provider<UserMenuUiDependencies> moduleProvider, Provider<DebugInformationDelegate> routerProvider, Provider<SlothNetworkStatus> bouncerModelProvider) {
    this.activityProvider = activityProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.moduleProvider = moduleProvider;
    this.routerProvider = routerProvider;
    this.bouncerModelProvider = bouncerModelProvider;
  }

  @Override // javax.inject.Provider
  public UserMenuDependencies2 get() {
    return new UserMenuDependencies2(this.activityProvider.get(), this.repositoryProvider.get(), this.dispatcherProvider.get(), this.moduleProvider.get(), this.routerProvider.get(), this.bouncerModelProvider.get());
  }
}
