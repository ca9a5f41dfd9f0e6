package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

public final class ActivityBinderFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;

    public ActivityBinderFactory(p.a.a<Activity> activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {

        // Creates a new AccountsTitleViewHolder per call, using the activity current at call time.
        return new AccountsTitleViewHolder(
                activityProvider.get()
        );
    }
}
