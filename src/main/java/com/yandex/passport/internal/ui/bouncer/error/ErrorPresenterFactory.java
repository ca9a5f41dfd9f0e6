/*
 * Builds an ErrorSlab from the ErrorSlabUi, the BouncerWishSource and four supporting services:
 * application details, analytical identifiers, a clipboard writer and an orientation lock. Each
 * get() call asks every provider for its current value and constructs a new ErrorSlab, so nothing
 * is cached in this factory.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.clipboard.ClipboardWriter;
import com.yandex.passport.internal.ui.OrientationLock;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPresenterFactory implements Factory {
    public final Provider<AnalyticalIdentifiersProvider> analyticsProvider;
    public final Provider<ApplicationDetailsProvider> commonProvider;
    public final Provider<ClipboardWriter> clipboardProvider;
    public final Provider<ErrorSlabUi> controllerProvider;
    public final Provider<BouncerWishSource> bouncerProvider;
    public final Provider<OrientationLock> routerProvider;

    /**
     * The parameter order (ui, wish source, app details, analytics, clipboard, orientation lock)
     * is the order get() passes values to ErrorSlab, even though the fields are declared in
     * another order.
     */
    public ErrorPresenterFactory(Provider<ErrorSlabUi> controllerProvider, Provider<BouncerWishSource> bouncerProvider, Provider<ApplicationDetailsProvider> commonProvider, Provider<AnalyticalIdentifiersProvider> analyticsProvider, Provider<ClipboardWriter> clipboardProvider, Provider<OrientationLock> routerProvider) {
        this.controllerProvider = controllerProvider;
        this.bouncerProvider = bouncerProvider;
        this.commonProvider = commonProvider;
        this.analyticsProvider = analyticsProvider;
        this.clipboardProvider = clipboardProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public Object get() {
        return new ErrorSlab(this.controllerProvider.get(), this.bouncerProvider.get(), this.commonProvider.get(), this.analyticsProvider.get(), this.clipboardProvider.get(), this.routerProvider.get());
    }
}
