/*
 * Dagger factory that gives a new ImageBinder on each get() call, built from the Activity its
 * provider returns at that moment.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityHolderFactory implements Factory {
    public final Provider<Activity> activityProvider;

    public ActivityHolderFactory(Provider<Activity> activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {

        return new ImageBinder(
                activityProvider.get()
        );
    }
}
