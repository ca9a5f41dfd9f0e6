/*
 * Wraps the SlabProvider obtained from its provider in a new SlabView on each request.
 */
package com.yandex.passport.internal.ui.sloth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothWrapperFactory implements Factory<SlabView> {
    public final Provider<SlabProvider> presenterProvider;

    public SlothWrapperFactory(Provider<SlabProvider> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override // javax.inject.Provider
    public SlabView get() {
        // The SlabProvider is resolved here, at call time, so constructing the factory does not
        // resolve it.
        return new SlabView(this.presenterProvider.get());
    }
}
