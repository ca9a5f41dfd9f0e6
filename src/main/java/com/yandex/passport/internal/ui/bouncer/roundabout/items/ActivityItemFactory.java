/*
 * Dagger factory that builds an AccountNameSlab from the current Activity, the BouncerWishSource
 * and a DeleteAccountDialog. Its inputs are identical to those of the AccountSlab factory.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityItemFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<BouncerWishSource> stateProvider;
    public final Provider<DeleteAccountDialog> storeProvider;

    public ActivityItemFactory(
            Provider<Activity> activityProvider,
            Provider<BouncerWishSource> stateProvider,
            Provider<DeleteAccountDialog> storeProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {

        // All three providers are resolved at call time, in constructor order, and each call
        // creates a new slab.
        return new AccountNameSlab(
                activityProvider.get(),
                stateProvider.get(),
                storeProvider.get()
        );
    }
}
