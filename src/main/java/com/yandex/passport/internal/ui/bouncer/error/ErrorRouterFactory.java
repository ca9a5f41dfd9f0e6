/*
 * Creates a WrongAccountSlab from the same two dependency types the error slab uses, an
 * ErrorSlabUi and a BouncerWishSource, building a new instance from both providers on each get()
 * call.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorRouterFactory implements Factory {
    public final Provider<ErrorSlabUi> controllerProvider;
    public final Provider<BouncerWishSource> bouncerProvider;

    public ErrorRouterFactory(Provider<ErrorSlabUi> controllerProvider, Provider<BouncerWishSource> bouncerProvider) {
        this.controllerProvider = controllerProvider;
        this.bouncerProvider = bouncerProvider;
    }

    @Override
    public Object get() {
        return new WrongAccountSlab(this.controllerProvider.get(), this.bouncerProvider.get());
    }
}
