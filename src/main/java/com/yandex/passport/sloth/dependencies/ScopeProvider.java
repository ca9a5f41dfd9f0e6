/*
 * Hands out the UrlProvider stored in the module's urlProvider field on each get() call. A null
 * field raises NullPointerException with the given message.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class ScopeProvider implements Factory {
    public final SlothDependencies module;

    public ScopeProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        UrlProvider urlProvider = this.module.urlProvider;
        Objects.requireNonNull(urlProvider, "Cannot return null from a non-@Nullable @Provides method");
        return urlProvider;
    }
}
