/*
 * Supplies the ActivityAttacher stored in the debugInformationDelegate field of SlothDependencies,
 * failing fast with NullPointerException if that field is null.
 */
package com.yandex.passport.sloth.ui.dependencies;

import dagger.internal.Factory;

import java.util.Objects;

public final class DependencyAProvider implements Factory<ActivityAttacher> {
    public final SlothDependencies component;

    public DependencyAProvider(SlothDependencies slothDependencies) {
        this.component = slothDependencies;
    }

    @Override
    public ActivityAttacher get() {
        // Read at each call rather than captured in the constructor.
        ActivityAttacher attacher = this.component.debugInformationDelegate;
        Objects.requireNonNull(attacher, "Cannot return null from a non-@Nullable @Provides method");
        return attacher;
    }
}
