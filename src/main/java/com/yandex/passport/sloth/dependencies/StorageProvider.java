/*
 * Hands out the SlothFlags held in the module's flags field on each get() call. It throws
 * NullPointerException with the given message when that field is null.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class StorageProvider implements Factory {
    public final SlothDependencies module;

    public StorageProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        SlothFlags slothFlags = this.module.flags;
        Objects.requireNonNull(slothFlags, "Cannot return null from a non-@Nullable @Provides method");
        return slothFlags;
    }
}
