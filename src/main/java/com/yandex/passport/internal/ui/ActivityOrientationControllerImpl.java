package com.yandex.passport.internal.ui;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory: every get() builds a new orientation lock for the activity its provider holds.
 */
public final class ActivityOrientationControllerImpl implements Factory<OrientationLock> {
    public final Provider<? extends Activity> activityProvider;

    public ActivityOrientationControllerImpl(Provider<? extends Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public OrientationLock get() {
        return new ActivityOrientationController(this.activityProvider.get());
    }
}
