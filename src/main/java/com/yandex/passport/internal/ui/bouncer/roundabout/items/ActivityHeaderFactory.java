/*
 * Dagger factory that builds a ChildSlab from the current Activity and the BouncerWishSource, with
 * no DeleteAccountDialog dependency.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityHeaderFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<BouncerWishSource> stateProvider;

    public ActivityHeaderFactory(
            Provider<Activity> activityProvider,
            Provider<BouncerWishSource> stateProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {

        // Both providers are resolved inside get(), so each call returns a new slab.
        return new ChildSlab(
                activityProvider.get(),
                stateProvider.get()
        );
    }
}
