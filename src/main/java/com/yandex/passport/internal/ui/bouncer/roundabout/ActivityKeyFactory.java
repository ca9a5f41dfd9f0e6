package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

public final class ActivityKeyFactory implements n.b.d {
    public final p.a.a<Activity> activityProvider;
    public final p.a.a<RoundaboutSlabAdapter> itemsProvider;

    public ActivityKeyFactory(
            p.a.a<Activity> activityProvider,
            p.a.a<RoundaboutSlabAdapter> itemsProvider) {

        this.activityProvider = activityProvider;
        this.itemsProvider = itemsProvider;
    }

    @Override
    public Object get() {

        // RoundaboutView needs the slab adapter at construction, so the adapter is resolved here
        // together with the activity on every call.
        return new RoundaboutView(
                activityProvider.get(),
                itemsProvider.get()
        );
    }
}
