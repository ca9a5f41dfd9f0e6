/*
 * Hands out the EulaUrlChecker stored in the module's eulaUrlChecker field on each get() call. It
 * throws NullPointerException with the given message if that field is null.
 */
package com.yandex.passport.sloth.dependencies;

import dagger.internal.Factory;
import java.util.Objects;

public final class RouterProvider implements Factory {
    public final SlothDependencies module;


    public RouterProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        EulaUrlChecker eulaUrlChecker = this.module.eulaUrlChecker;
        Objects.requireNonNull(eulaUrlChecker, "Cannot return null from a non-@Nullable @Provides method");
        return eulaUrlChecker;
    }
}
