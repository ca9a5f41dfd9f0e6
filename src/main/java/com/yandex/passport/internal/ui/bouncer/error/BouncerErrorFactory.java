/*
 * Builds a new ErrorSlabView on each get() call from the Activity its provider returns at that
 * moment, so every call yields a separate view.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BouncerErrorFactory implements Factory {
    public final Provider<Activity> activityProvider;

    public BouncerErrorFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new ErrorSlabView(activity);
    }
}
