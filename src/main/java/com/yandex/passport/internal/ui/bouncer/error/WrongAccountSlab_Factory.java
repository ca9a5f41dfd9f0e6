/*
 * Supplies WrongAccountSlab to a Dagger graph from an ErrorSlabUi provider and a BouncerWishSource
 * provider. Both are read only when get() runs.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new WrongAccountSlab from what its providers hold at that moment.
 */
public final class WrongAccountSlab_Factory implements Factory {
  public final Provider<ErrorSlabUi> uiProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;

  public WrongAccountSlab_Factory(Provider<ErrorSlabUi> uiProvider, Provider<BouncerWishSource> wishSourceProvider) {
    this.uiProvider = uiProvider;
    this.wishSourceProvider = wishSourceProvider;
  }

  @Override
  public Object get() {
    // The UI comes first and the wish source second, matching WrongAccountSlab's constructor.
    return new WrongAccountSlab(uiProvider.get(), wishSourceProvider.get());
  }
}
