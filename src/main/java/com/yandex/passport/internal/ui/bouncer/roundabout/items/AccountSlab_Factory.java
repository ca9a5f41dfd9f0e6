/*
 * Dagger Factory for AccountSlab, which receives the activity, the bouncer wish source and a
 * DeleteAccountDialog. Each of these is resolved from its provider only when get() runs.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new AccountSlab from what its providers hold at that moment.
 */
public final class AccountSlab_Factory implements Factory {
  public final Provider<Activity> activityProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;
  /**
   * Asked on every get(), so each AccountSlab receives whatever DeleteAccountDialog this binding
   * yields at that moment, either a fresh one or a shared one.
   */
  public final Provider<DeleteAccountDialog> accountDeleteDialogProviderProvider;

  public AccountSlab_Factory(Provider<Activity> activityProvider, Provider<BouncerWishSource> wishSourceProvider, Provider<DeleteAccountDialog> accountDeleteDialogProviderProvider) {
    this.activityProvider = activityProvider;
    this.wishSourceProvider = wishSourceProvider;
    this.accountDeleteDialogProviderProvider = accountDeleteDialogProviderProvider;
  }

  @Override
  public Object get() {
    // The arguments are resolved left to right, and their order matches AccountSlab's parameters.
    return new AccountSlab(activityProvider.get(), wishSourceProvider.get(), accountDeleteDialogProviderProvider.get());
  }
}
