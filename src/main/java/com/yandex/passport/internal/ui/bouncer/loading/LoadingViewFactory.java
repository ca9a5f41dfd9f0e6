/*
 * Wraps the Activity from its provider in a new LoadingView on every get() call; the progress and
 * wait-connection slab factories in this package both take LoadingView as a dependency.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingViewFactory implements Factory {
    public final Provider<Activity> activityProvider;

    public LoadingViewFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        Activity activity = this.activityProvider.get();
        return new LoadingView(activity);
    }
}
