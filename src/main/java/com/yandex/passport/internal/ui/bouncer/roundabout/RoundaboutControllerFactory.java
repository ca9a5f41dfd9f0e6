package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

/**
 * Produces LogoBinder from the view, the wish source and three activity-bound holders.
 */
public final class RoundaboutControllerFactory implements n.b.d {
    public final p.a.a<RoundaboutView> keyedProvider;
    public final p.a.a<BouncerWishSource> stateProvider;
    public final p.a.a<AccountsTitleViewHolder> handleProvider;
    public final p.a.a<PassportLogoHolder> localizedProvider;
    public final p.a.a<ImageBinder> entryProvider;

    public RoundaboutControllerFactory(
            p.a.a<RoundaboutView> keyedProvider,
            p.a.a<BouncerWishSource> stateProvider,
            p.a.a<AccountsTitleViewHolder> handleProvider,
            p.a.a<PassportLogoHolder> localizedProvider,
            p.a.a<ImageBinder> entryProvider) {

        this.keyedProvider = keyedProvider;
        this.stateProvider = stateProvider;
        this.handleProvider = handleProvider;
        this.localizedProvider = localizedProvider;
        this.entryProvider = entryProvider;
    }

    @Override
    public Object get() {

        // Arguments are positional in LogoBinder's constructor order, and every one of the five
        // providers is resolved on each call.
        return new LogoBinder(
                keyedProvider.get(),
                stateProvider.get(),
                handleProvider.get(),
                localizedProvider.get(),
                entryProvider.get()
        );
    }
}
