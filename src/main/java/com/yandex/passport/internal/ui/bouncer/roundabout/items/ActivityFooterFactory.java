/*
 * Dagger factory that builds an AddNewSlab from the current Activity and the BouncerWishSource.
 * Unlike the account slabs, it does not take a DeleteAccountDialog.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityFooterFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<BouncerWishSource> stateProvider;

    public ActivityFooterFactory(
            Provider<Activity> activityProvider,
            Provider<BouncerWishSource> stateProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {

        // Both providers are queried per call, so each slab is new.
        return new AddNewSlab(
                activityProvider.get(),
                stateProvider.get()
        );
    }
}
