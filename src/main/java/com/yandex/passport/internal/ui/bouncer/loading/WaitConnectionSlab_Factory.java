/*
 * Supplies WaitConnectionSlab to a Dagger graph. The slab is built from a LoadingView, the
 * bouncer's wish source and a SlothNetworkStatus, and all three are read from their providers only
 * when get() runs.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new WaitConnectionSlab from what its providers hold at that moment.
 */
public final class WaitConnectionSlab_Factory implements Factory {
  public final Provider<LoadingView> uiProvider;
  public final Provider<BouncerWishSource> wishSourceProvider;
  /**
   * networkObserverProvider gives the SlothNetworkStatus that becomes the slab's third constructor
   * argument.
   */
  public final Provider<SlothNetworkStatus> networkObserverProvider;

  public WaitConnectionSlab_Factory(Provider<LoadingView> uiProvider, Provider<BouncerWishSource> wishSourceProvider, Provider<SlothNetworkStatus> networkObserverProvider) {
    this.uiProvider = uiProvider;
    this.wishSourceProvider = wishSourceProvider;
    this.networkObserverProvider = networkObserverProvider;
  }

  @Override
  public Object get() {
    // A new slab is returned on every call. The LoadingView it receives may or may not be shared,
    // depending on how its provider is bound.
    return new WaitConnectionSlab(uiProvider.get(), wishSourceProvider.get(), networkObserverProvider.get());
  }
}
