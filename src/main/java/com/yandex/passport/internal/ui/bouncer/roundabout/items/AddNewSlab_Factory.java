/*
 * Gives the Dagger graph AddNewSlab instances, each built from the activity and the bouncer wish
 * source. Both are resolved at get() time.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AddNewSlab from what its providers hold at that moment.
 */
public final class AddNewSlab_Factory implements Factory {
  public final Provider<Activity> activityProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;

  public AddNewSlab_Factory(Provider<Activity> activityProvider, Provider<BouncerWishSource> wishSourceProvider) {
    this.activityProvider = activityProvider;
    this.wishSourceProvider = wishSourceProvider;
  }

  @Override
  public Object get() {
    // Both providers are asked anew on every call.
    return new AddNewSlab(activityProvider.get(), wishSourceProvider.get());
  }
}
