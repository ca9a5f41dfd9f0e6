package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class ActivityFooterFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<BouncerWishSource> stateProvider;

    public ActivityFooterFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<BouncerWishSource> stateProvider) {

        this.activityProvider = activityProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {

        // AddNewSlab takes only the activity and the wish source. It needs no dialog, so none is
        // resolved here.
        return new AddNewSlab(
                activityProvider.get(),
                stateProvider.get()
        );
    }
}
