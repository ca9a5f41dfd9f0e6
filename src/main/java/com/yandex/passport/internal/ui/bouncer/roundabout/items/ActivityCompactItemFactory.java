/*
 * Dagger factory that builds an AccountSlab from the current Activity, the BouncerWishSource and a
 * DeleteAccountDialog. It takes the same three inputs as the factory that builds AccountNameSlab,
 * and each get() call creates a new slab.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityCompactItemFactory implements Factory {
    public final Provider<Activity> activityProvider;
    public final Provider<BouncerWishSource> stateProvider;
    public final Provider<DeleteAccountDialog> storeProvider;

    public ActivityCompactItemFactory(
            Provider<Activity> activityProvider,
            Provider<BouncerWishSource> stateProvider,
            Provider<DeleteAccountDialog> storeProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {

        // All three providers are queried at call time, in constructor order.
        return new AccountSlab(
                activityProvider.get(),
                stateProvider.get(),
                storeProvider.get()
        );
    }
}
