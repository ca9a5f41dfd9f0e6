package com.yandex.passport.internal.ui.bouncer.sloth;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new BouncerWishDependencies, the wish consumer of the bouncer's sloth slab, from
 * what its providers hold at that moment.
 */
public final class BouncerSlothWishConsumer_Factory implements Factory {
  public final Provider<Activity> activityProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;

  public BouncerSlothWishConsumer_Factory(Provider<Activity> activityProvider, Provider<BouncerWishSource> wishSourceProvider) {
    this.activityProvider = activityProvider;
    this.wishSourceProvider = wishSourceProvider;
  }

  @Override
  public Object get() {
    return new BouncerWishDependencies(activityProvider.get(), wishSourceProvider.get());
  }
}
