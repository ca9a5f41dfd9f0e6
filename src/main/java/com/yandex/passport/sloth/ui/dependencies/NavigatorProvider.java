/*
 * Provides the EventSource stored in the slothNetworkStatus field of SlothDependencies, read at
 * each get() and checked for null.
 */
package com.yandex.passport.sloth.ui.dependencies;

import com.yandex.passport.sloth.ui.EventSource;
import dagger.internal.Factory;

import java.util.Objects;

public final class NavigatorProvider implements Factory<EventSource> {
    public final SlothDependencies component;

    public NavigatorProvider(SlothDependencies slothDependencies) {
        this.component = slothDependencies;
    }

    @Override
    public EventSource get() {
        EventSource eventSource = this.component.slothNetworkStatus;
        // A null field surfaces as NullPointerException here, when the Screen is first built, not
        // when the component is created.
        Objects.requireNonNull(eventSource, "Cannot return null from a non-@Nullable @Provides method");
        return eventSource;
    }
}
