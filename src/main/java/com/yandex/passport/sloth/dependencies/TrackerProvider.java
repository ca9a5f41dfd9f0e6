/*
 * Hands out the AccountUrlProvider stored in the module's baseUrlProvider field, reading it anew
 * on each get() call.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class TrackerProvider implements Factory {
    public final SlothDependencies module;

    public TrackerProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AccountUrlProvider baseUrlProvider = this.module.baseUrlProvider;
        // If baseUrlProvider is null, the call fails here with a NullPointerException rather than
        // returning null.
        Objects.requireNonNull(baseUrlProvider, "Cannot return null from a non-@Nullable @Provides method");
        return baseUrlProvider;
    }
}
