/*
 * Combines a LoadingBackgroundSlab and the BouncerWishSource into a LoadingComponent, fetching
 * both from their providers on each get() call, so every call yields a separately constructed
 * component.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingControllerFactory implements Factory {
    public final Provider<LoadingBackgroundSlab> viewModelProvider;
    public final Provider<BouncerWishSource> bouncerProvider;

    public LoadingControllerFactory(Provider<LoadingBackgroundSlab> viewModelProvider, Provider<BouncerWishSource> bouncerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.bouncerProvider = bouncerProvider;
    }

    @Override
    public Object get() {
        return new LoadingComponent(this.viewModelProvider.get(), this.bouncerProvider.get());
    }
}
