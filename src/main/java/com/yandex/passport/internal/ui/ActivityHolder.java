package com.yandex.passport.internal.ui;

import android.app.Activity;
import dagger.internal.Factory;
import java.util.Objects;

/**
 * Provides the activity of the component scope a screen's component is built from; the same
 * activity on every get().
 */
public final class ActivityHolder implements Factory<Activity> {
    public final ComponentScope<?> scope;

    public ActivityHolder(ComponentScope<?> scope) {
        this.scope = scope;
    }

    @Override
    public Activity get() {
        Activity activity = this.scope.getActivity();
        Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
