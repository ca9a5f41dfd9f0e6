package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

public final class ActivityNavigatorFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;

    public ActivityNavigatorFactory(p.a.a<Activity> activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {

        // Creates a new RoundaboutBottomSheet on every call from the activity the provider yields.
        return new RoundaboutBottomSheet(
                activityProvider.get()
        );
    }
}
