package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class ActivityHeaderFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<BouncerWishSource> stateProvider;

    public ActivityHeaderFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<BouncerWishSource> stateProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {

        // ChildSlab is wired like AddNewSlab, with the activity and wish source resolved fresh on
        // each call.
        return new ChildSlab(
                activityProvider.get(),
                stateProvider.get()
        );
    }
}
