/*
 * Supplies an ActivityWishHandler built around the Activity taken from the injected provider, so
 * the handler works with whichever activity that provider yields.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothActivityFactory implements Factory<ActivityWishHandler> {
    public final Provider<Activity> activityProvider;

    public SlothActivityFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public ActivityWishHandler get() {
        // Each call constructs a new handler and asks the provider again; this factory keeps no
        // handler between calls.
        return new ActivityWishHandler(this.activityProvider.get());
    }
}
