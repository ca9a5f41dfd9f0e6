/*
 * Supplies the WishConsumer from SlothDependencies to the graph, rejecting a null value with
 * NullPointerException.
 */
package com.yandex.passport.sloth.ui.dependencies;

import dagger.internal.Factory;

import java.util.Objects;

public final class JsDependencyProvider implements Factory<WishConsumer> {
    public final SlothDependencies component;

    public JsDependencyProvider(SlothDependencies slothDependencies) {
        this.component = slothDependencies;
    }

    @Override
    public WishConsumer get() {
        // Fetched per call; InteractorFactory receives this provider and calls it once for each
        // handler it builds.
        WishConsumer consumer = this.component.wishConsumer;
        Objects.requireNonNull(consumer, "Cannot return null from a non-@Nullable @Provides method");
        return consumer;
    }
}
