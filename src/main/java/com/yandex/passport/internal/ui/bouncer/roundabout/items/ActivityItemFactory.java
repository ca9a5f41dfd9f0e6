package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;

public final class ActivityItemFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<BouncerWishSource> stateProvider;
    public final p.a.a<DeleteAccountDialog> storeProvider;

    public ActivityItemFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<BouncerWishSource> stateProvider,
            p.a.a<DeleteAccountDialog> storeProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {

        // AccountNameSlab also receives a DeleteAccountDialog. Each item built here therefore
        // obtains its dialog through storeProvider, and gets a separate one unless that provider
        // shares one.
        return new AccountNameSlab(
                activityProvider.get(),
                stateProvider.get(),
                storeProvider.get()
        );
    }
}
