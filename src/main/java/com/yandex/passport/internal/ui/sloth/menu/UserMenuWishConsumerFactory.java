/*
 * Creates a UserMenuWishConsumer around the Activity from its provider, constructing a new
 * consumer whenever one is requested.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserMenuWishConsumerFactory implements Factory<UserMenuWishConsumer> {
    public final Provider<Activity> activityProvider;

    public UserMenuWishConsumerFactory(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override // javax.inject.Provider
    public UserMenuWishConsumer get() {
        // The Activity is looked up only now, so the consumer receives whichever activity the
        // provider yields at call time.
        return new UserMenuWishConsumer(this.activityProvider.get());
    }
}
