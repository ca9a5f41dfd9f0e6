/*
 * A Dagger factory that makes a new SlabProvider on each get(), pairing the sloth UI dependencies
 * with the activity's wish handler. Whether those two are shared across calls is decided by their
 * providers.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.ui.sloth.ActivityWishHandler;
import com.yandex.passport.internal.ui.sloth.SlabProvider;
import com.yandex.passport.internal.ui.sloth.SlothUiDependencies;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the sloth slab of the web card screen: its dependencies and the activity's wish handler.
 */
public final class WebCardSlabFactory implements Factory<SlabProvider> {
    public final Provider<SlothUiDependencies> dependenciesProvider;
    public final Provider<ActivityWishHandler> wishConsumerProvider;

    public WebCardSlabFactory(Provider<SlothUiDependencies> dependenciesProvider, Provider<ActivityWishHandler> wishConsumerProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.wishConsumerProvider = wishConsumerProvider;
    }

    @Override // javax.inject.Provider
    public SlabProvider get() {
        // Both providers are called once per get(): the dependencies first, then the wish handler.
        return new SlabProvider(this.dependenciesProvider.get(), this.wishConsumerProvider.get());
    }
}
