/*
 * Builds a ProgressLoadingSlab from a LoadingView and the BouncerWishSource, getting both from
 * their providers anew on every get() call; the view is the type LoadingViewFactory produces.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingPresenterFactory implements Factory {
    public final Provider<LoadingView> viewProvider;
    public final Provider<BouncerWishSource> bouncerProvider;

    public LoadingPresenterFactory(Provider<LoadingView> viewProvider, Provider<BouncerWishSource> bouncerProvider) {
        this.viewProvider = viewProvider;
        this.bouncerProvider = bouncerProvider;
    }

    @Override
    public Object get() {
        return new ProgressLoadingSlab(this.viewProvider.get(), this.bouncerProvider.get());
    }
}
