/*
 * Exposes the Activity held by a SlothDependencies as an injectable supplier, refusing to return
 * null.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;
import dagger.internal.Factory;

import java.util.Objects;

public final class ActivityProvider implements Factory<Activity> {
    public final SlothDependencies component;

    public ActivityProvider(SlothDependencies slothDependencies) {
        this.component = slothDependencies;
    }

    @Override
    public Activity get() {
        // The field is read on every get() call, not at construction, so its current value is
        // returned; a null throws NullPointerException with the message below.
        Activity activity = this.component.activity;
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
