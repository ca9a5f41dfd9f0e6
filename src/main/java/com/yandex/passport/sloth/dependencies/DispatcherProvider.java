/*
 * Hands out the CoroutineDispatchers held by the SlothDependencies module, reading the field on
 * each get() call. Other code injected from this factory thus uses the module's dispatchers.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;

import dagger.internal.Factory;
import java.util.Objects;

public final class DispatcherProvider implements Factory {
    public final SlothDependencies module;

    public DispatcherProvider(SlothDependencies module) {
        this.module = module;
    }

    @Override
    public Object get() {
        CoroutineDispatchers coroutineDispatchers = this.module.coroutineDispatchers;
        // A null coroutineDispatchers field raises NullPointerException with this message.
        Objects.requireNonNull(coroutineDispatchers, "Cannot return null from a non-@Nullable @Provides method");
        return coroutineDispatchers;
    }
}
