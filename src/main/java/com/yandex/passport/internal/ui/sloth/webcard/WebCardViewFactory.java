/*
 * A Dagger factory for the web card view: each call to get() asks both providers for their current
 * instances and builds a new WebCardSlothView from them, so the factory itself holds no view.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.app.Activity;

import com.yandex.passport.internal.ui.sloth.SlabProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebCardViewFactory implements Factory<WebCardSlothView> {
    public final Provider<Activity> activityProvider;
    public final Provider<SlabProvider> slabProvider;

    public WebCardViewFactory(Provider<Activity> activityProvider, Provider<SlabProvider> slabProvider) {
        this.activityProvider = activityProvider;
        this.slabProvider = slabProvider;
    }

    @Override // javax.inject.Provider
    public WebCardSlothView get() {
        return new WebCardSlothView(this.activityProvider.get(), this.slabProvider.get());
    }
}
