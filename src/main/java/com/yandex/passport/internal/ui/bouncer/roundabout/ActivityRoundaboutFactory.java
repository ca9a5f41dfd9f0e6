/*
 * Dagger factory that builds a DeleteAccountDialog from the current Activity and the
 * BouncerWishSource. The two account-slab factories in the items package take DeleteAccountDialog
 * as their third dependency.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityRoundaboutFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<BouncerWishSource> bouncerStateProvider;

    public ActivityRoundaboutFactory(
            Provider<Activity> activityProvider,
            Provider<BouncerWishSource> bouncerStateProvider) {

        this.activityProvider = activityProvider;
        this.bouncerStateProvider = bouncerStateProvider;
    }

    @Override
    public Object get() {

        // Both providers are queried per call, so a new dialog is constructed each time get()
        // runs.
        return new DeleteAccountDialog(
                activityProvider.get(),
                bouncerStateProvider.get()
        );
    }
}
