/*
 * Assembles a SlothUiDependencies from six injected providers: the activity, string repository,
 * coroutine scopes, orientation locker, debug information delegate and network status. The
 * providers are only stored when the factory is built and are resolved inside get(), so each call
 * yields a new SlothUiDependencies. Callers may use either the constructor or the static create
 * method, and both take the providers in the same order.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothPresenterFactory implements Factory<SlothUiDependencies> {
    public final Provider<Activity> activityProvider;
    public final Provider<OrientationLocker> controllerProvider;
    public final Provider<CoroutineScopes> dispatcherProvider;
    public final Provider<SlothNetworkStatus> bouncerModelProvider;
    public final Provider<DebugInformationDelegate> routerProvider;
    public final Provider<SlothStringRepository> stringRepositoryProvider;

    /**
     * Parameter order differs from field declaration order but matches the order get() passes
     * values to SlothUiDependencies, so a reordering here must be mirrored in create and in get().
     */
    public SlothPresenterFactory(Provider<Activity> activityProvider, Provider<SlothStringRepository> stringRepositoryProvider, Provider<CoroutineScopes> dispatcherProvider, Provider<OrientationLocker> controllerProvider, Provider<DebugInformationDelegate> routerProvider, Provider<SlothNetworkStatus> bouncerModelProvider) {
        this.activityProvider = activityProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.controllerProvider = controllerProvider;
        this.routerProvider = routerProvider;
        this.bouncerModelProvider = bouncerModelProvider;
    }

    /**
     * Equivalent to the constructor, forwarding the providers unchanged and in the same order.
     */
    public static SlothPresenterFactory create(Provider<Activity> activityProvider, Provider<SlothStringRepository> stringRepositoryProvider, Provider<CoroutineScopes> dispatcherProvider, Provider<OrientationLocker> controllerProvider, Provider<DebugInformationDelegate> routerProvider, Provider<SlothNetworkStatus> bouncerModelProvider) {
        return new SlothPresenterFactory(activityProvider, stringRepositoryProvider, dispatcherProvider, controllerProvider, routerProvider, bouncerModelProvider);
    }

    @Override // javax.inject.Provider
    public SlothUiDependencies get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order; if one throws, the later providers are not consulted and no object is built.
        return new SlothUiDependencies(this.activityProvider.get(), this.stringRepositoryProvider.get(), this.dispatcherProvider.get(), this.controllerProvider.get(), this.routerProvider.get(), this.bouncerModelProvider.get());
    }
}
