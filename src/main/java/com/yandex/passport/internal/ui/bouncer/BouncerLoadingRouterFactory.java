/*
 * Dagger factory that creates a new BouncerUi around the BouncerActivity from its provider on
 * every get() call.
 */
package com.yandex.passport.internal.ui.bouncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerLoadingRouterFactory implements Factory<BouncerUi> {
    public final Provider<BouncerActivity> activityProvider;

    public BouncerLoadingRouterFactory(Provider<BouncerActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public BouncerUi get() {
        return new BouncerUi(this.activityProvider.get());
    }
}
