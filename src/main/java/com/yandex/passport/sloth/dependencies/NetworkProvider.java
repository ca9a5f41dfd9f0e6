/*
 * Hands out the WebParamsProvider stored in the module's webParamsProvider field, reading it anew
 * on each get() call.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class NetworkProvider implements Factory {
    public final SlothDependencies module;

    public NetworkProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        WebParamsProvider webParamsProvider = this.module.webParamsProvider;
        // A null field is turned into a NullPointerException with this message here.
        Objects.requireNonNull(webParamsProvider, "Cannot return null from a non-@Nullable @Provides method");
        return webParamsProvider;
    }
}
