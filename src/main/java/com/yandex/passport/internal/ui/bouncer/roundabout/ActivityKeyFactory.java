/*
 * Dagger factory that builds a RoundaboutView from the current Activity and a
 * RoundaboutSlabAdapter. Both are fetched inside get(), so each call yields a new view.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityKeyFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<RoundaboutSlabAdapter> itemsProvider;

    public ActivityKeyFactory(
            Provider<Activity> activityProvider,
            Provider<RoundaboutSlabAdapter> itemsProvider) {

        this.activityProvider = activityProvider;
        this.itemsProvider = itemsProvider;
    }

    @Override
    public Object get() {

        // The Activity comes first and the adapter second, matching the RoundaboutView constructor
        // order.
        return new RoundaboutView(
                activityProvider.get(),
                itemsProvider.get()
        );
    }
}
