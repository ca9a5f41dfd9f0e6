package com.yandex.passport.internal.ui.bouncer.sloth;

import com.yandex.passport.internal.ui.sloth.SlothUiDependencies;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SlothComponent, the bouncer's sloth slab, from what its providers hold at
 * that moment.
 */
public final class BouncerSlothSlab_Factory implements Factory {
  public final Provider<SlothUiDependencies> dependenciesFactoryProvider;
  public final Provider<BouncerWishDependencies> wishConsumerProvider;

  public BouncerSlothSlab_Factory(Provider<SlothUiDependencies> dependenciesFactoryProvider, Provider<BouncerWishDependencies> wishConsumerProvider) {
    this.dependenciesFactoryProvider = dependenciesFactoryProvider;
    this.wishConsumerProvider = wishConsumerProvider;
  }

  @Override
  public Object get() {
    return new SlothComponent(dependenciesFactoryProvider.get(), wishConsumerProvider.get());
  }
}
