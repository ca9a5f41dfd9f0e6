package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

public final class ActivityAnchorFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;

    public ActivityAnchorFactory(p.a.a<Activity> activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {

        // Creates a new AnchorItem per call around the activity resolved at that moment.
        return new AnchorItem(
                activityProvider.get()
        );
    }
}
