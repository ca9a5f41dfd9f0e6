package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;

public final class ActivityCompactItemFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<BouncerWishSource> stateProvider;
    public final p.a.a<DeleteAccountDialog> storeProvider;

    public ActivityCompactItemFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<BouncerWishSource> stateProvider,
            p.a.a<DeleteAccountDialog> storeProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {

        // Same wiring as AccountNameSlab: activity, wish source and DeleteAccountDialog, resolved
        // in that order each time an AccountSlab is requested.
        return new AccountSlab(
                activityProvider.get(),
                stateProvider.get(),
                storeProvider.get()
        );
    }
}
