/*
 * Hands out the OrientationLocker from SlothDependencies, reading it anew on each get() and
 * throwing NullPointerException when it is null.
 */
package com.yandex.passport.sloth.ui.dependencies;

import dagger.internal.Factory;

import java.util.Objects;

public final class DependencyBProvider implements Factory<OrientationLocker> {
    public final SlothDependencies component;

    public DependencyBProvider(SlothDependencies slothDependencies) {
        this.component = slothDependencies;
    }

    @Override
    public OrientationLocker get() {
        // SlothComponentImpl uses this provider unwrapped, so each request repeats the read and
        // the null check.
        OrientationLocker locker = this.component.orientationLocker;
        Objects.requireNonNull(locker, "Cannot return null from a non-@Nullable @Provides method");
        return locker;
    }
}
