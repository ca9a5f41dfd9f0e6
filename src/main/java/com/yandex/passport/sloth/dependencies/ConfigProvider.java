/*
 * Hands out the AccountFetcher stored in the module's authDelegate field on each get() call. It
 * throws NullPointerException with the given message if that field is null.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class ConfigProvider implements Factory {
    public final SlothDependencies module;

    public ConfigProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        AccountFetcher authDelegate = this.module.authDelegate;
        Objects.requireNonNull(authDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return authDelegate;
    }
}
