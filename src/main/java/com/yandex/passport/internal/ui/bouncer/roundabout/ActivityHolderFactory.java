package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

public final class ActivityHolderFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;

    public ActivityHolderFactory(p.a.a<Activity> activityProvider) {

        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {

        // Creates a new ImageBinder per call around whichever activity the provider yields at that
        // moment.
        return new ImageBinder(
                activityProvider.get()
        );
    }
}
