/*
 * Supplies a new ErrorContentView bound to the current Activity each time get() is called; this is
 * the content view type ErrorControllerFactory takes.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorScreenFactory implements Factory {
    public final Provider<Activity> activityProvider;

    public ErrorScreenFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return new ErrorContentView(this.activityProvider.get());
    }
}
