/*
 * Hands out the Android Context stored in the SlothDependencies module, reading the field on each
 * get() call.
 */
package com.yandex.passport.sloth.dependencies;

import android.content.Context;

import dagger.internal.Factory;
import java.util.Objects;

public final class ContextProvider implements Factory {
    public final SlothDependencies module;

    public ContextProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        Context context = this.module.context;
        // If the module's context is null, the call stops here with a NullPointerException rather
        // than returning null.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
