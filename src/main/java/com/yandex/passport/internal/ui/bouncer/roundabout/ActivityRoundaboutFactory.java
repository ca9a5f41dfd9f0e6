package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class ActivityRoundaboutFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<BouncerWishSource> bouncerStateProvider;

    public ActivityRoundaboutFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<BouncerWishSource> bouncerStateProvider) {

        this.activityProvider = activityProvider;
        this.bouncerStateProvider = bouncerStateProvider;
    }

    @Override
    public Object get() {

        // Makes a new DeleteAccountDialog on every call. A caller that needs one shared dialog
        // must keep the instance itself.
        return new DeleteAccountDialog(
                activityProvider.get(),
                bouncerStateProvider.get()
        );
    }
}
