/*
 * Dagger factory that assembles a LogoBinder from the RoundaboutView, the BouncerWishSource, an
 * AccountsTitleViewHolder, a PassportLogoHolder and an ImageBinder. Four of these types are also
 * constructed by sibling Activity-based factories in this package.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoundaboutControllerFactory implements Factory {
    public final Provider<RoundaboutView> keyedProvider;
    public final Provider<BouncerWishSource> stateProvider;
    public final Provider<AccountsTitleViewHolder> handleProvider;
    public final Provider<PassportLogoHolder> localizedProvider;
    public final Provider<ImageBinder> entryProvider;

    public RoundaboutControllerFactory(
            Provider<RoundaboutView> keyedProvider,
            Provider<BouncerWishSource> stateProvider,
            Provider<AccountsTitleViewHolder> handleProvider,
            Provider<PassportLogoHolder> localizedProvider,
            Provider<ImageBinder> entryProvider) {

        this.keyedProvider = keyedProvider;
        this.stateProvider = stateProvider;
        this.handleProvider = handleProvider;
        this.localizedProvider = localizedProvider;
        this.entryProvider = entryProvider;
    }

    @Override
    public Object get() {

        // The five providers are resolved in constructor order; each call constructs a new binder.
        return new LogoBinder(
                keyedProvider.get(),
                stateProvider.get(),
                handleProvider.get(),
                localizedProvider.get(),
                entryProvider.get()
        );
    }
}
