/*
 * Dagger factory that returns a new WebViewComponent on each get(), built around the Activity
 * supplied by its single provider.
 */
package com.yandex.passport.internal.ui.common.web;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityWebFactory implements Factory<WebViewComponent> {
    public final Provider<Activity> activityProvider;

    public ActivityWebFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public WebViewComponent get() {
        return new WebViewComponent(this.activityProvider.get());
    }
}
