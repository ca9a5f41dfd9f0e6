/*
 * Produces a SlothNetworkStatus from the Activity and the CoroutineScopes, reading both providers
 * at the moment get() is called and returning a fresh instance each time.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import android.app.Activity;

import com.yandex.passport.common.coroutine.CoroutineScopes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerCoroutineModelFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<CoroutineScopes> dispatcherProvider;

    public BouncerCoroutineModelFactory(Provider<Activity> activityProvider, Provider<CoroutineScopes> dispatcherProvider) {
        this.activityProvider = activityProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        // Both values are read before construction, activity first, in the argument order
        // SlothNetworkStatus takes.
        CoroutineScopes scopes = this.dispatcherProvider.get();
        return new SlothNetworkStatus(activity, scopes);
    }
}
