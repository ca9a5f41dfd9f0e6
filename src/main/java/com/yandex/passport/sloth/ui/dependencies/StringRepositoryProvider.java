/*
 * Returns the ResourceProvider kept in the stringRepository field of SlothDependencies, throwing
 * NullPointerException if it is null.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.sloth.ui.string.ResourceProvider;
import dagger.internal.Factory;

import java.util.Objects;

public final class StringRepositoryProvider implements Factory<ResourceProvider> {
    public final SlothDependencies component;

    public StringRepositoryProvider(SlothDependencies slothDependencies) {
        this.component = slothDependencies;
    }

    @Override
    public ResourceProvider get() {
        // Read on each call; SlothComponentImpl shares this one provider among the SlothUi,
        // controller and screen factories, so all of them see the same field.
        ResourceProvider resources = this.component.stringRepository;
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable @Provides method");
        return resources;
    }
}
