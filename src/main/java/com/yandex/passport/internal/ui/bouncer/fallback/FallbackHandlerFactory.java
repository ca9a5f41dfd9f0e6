/*
 * Constructs a FallbackSlab from the bouncer activity, the BouncerWishSource and an AuthReporter,
 * pulling each from its provider on every get() call. FallbackResultListener later reads this
 * slab's reporter, fallback state and action dispatcher when an activity result arrives.
 */
package com.yandex.passport.internal.ui.bouncer.fallback;

import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FallbackHandlerFactory implements Factory {
    public final Provider<BouncerActivity> activityProvider;
    public final Provider<BouncerWishSource> bouncerProvider;
    public final Provider<AuthReporter> reporterProvider;

    public FallbackHandlerFactory(Provider<BouncerActivity> activityProvider, Provider<BouncerWishSource> bouncerProvider, Provider<AuthReporter> reporterProvider) {
        this.activityProvider = activityProvider;
        this.bouncerProvider = bouncerProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {
        return new FallbackSlab(this.activityProvider.get(), this.bouncerProvider.get(), this.reporterProvider.get());
    }
}
