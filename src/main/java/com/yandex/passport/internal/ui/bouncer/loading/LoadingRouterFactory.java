/*
 * Creates a WaitConnectionSlab from a LoadingView, the BouncerWishSource and a SlothNetworkStatus,
 * each taken from its provider whenever get() runs. SlothNetworkStatus is the type
 * BouncerCoroutineModelFactory builds from the Activity and coroutine scopes, so this slab relies
 * on both the loading view and that network status.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingRouterFactory implements Factory {
    public final Provider<LoadingView> viewProvider;
    public final Provider<BouncerWishSource> bouncerProvider;
    public final Provider<SlothNetworkStatus> modelProvider;

    public LoadingRouterFactory(Provider<LoadingView> viewProvider, Provider<BouncerWishSource> bouncerProvider, Provider<SlothNetworkStatus> modelProvider) {
        this.viewProvider = viewProvider;
        this.bouncerProvider = bouncerProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return new WaitConnectionSlab(this.viewProvider.get(), this.bouncerProvider.get(), this.modelProvider.get());
    }
}
