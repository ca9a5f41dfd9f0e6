/*
 * Dagger factory that wraps the injected ComponentActivity in a new BouncerWishSource on every
 * get() call, resolving the activity provider each time.
 */
package com.yandex.passport.internal.ui.bouncer;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerComponentActivityFactory implements Factory<BouncerWishSource> {
    public final Provider<ComponentActivity> activityProvider;

    public BouncerComponentActivityFactory(Provider<ComponentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BouncerWishSource get() {
        return new BouncerWishSource(this.activityProvider.get());
    }
}
