package com.yandex.passport.internal.ui.bouncer.model.sloth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new SlothSessionFactory from what its providers hold at that moment.
 */
public final class SlothSessionFactoryFactory implements Factory {
  public final Provider<Provider<SlothDependencyFactory>> sessionHostProviderProvider;
  public final Provider<Provider<PrimarySlothPerformHolder>> modelProviderProvider;

  public SlothSessionFactoryFactory(Provider<Provider<SlothDependencyFactory>> sessionHostProviderProvider, Provider<Provider<PrimarySlothPerformHolder>> modelProviderProvider) {
    this.sessionHostProviderProvider = sessionHostProviderProvider;
    this.modelProviderProvider = modelProviderProvider;
  }

  @Override
  public Object get() {
    return new SlothSessionFactory(sessionHostProviderProvider.get(), modelProviderProvider.get());
  }
}
