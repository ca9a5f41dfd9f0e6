/*
 * Creates a SlabProvider from a SlothUiDependencies and an ActivityWishHandler, each pulled from
 * its own provider at request time.
 */
package com.yandex.passport.internal.ui.sloth;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SlothViewModelFactory implements Factory<SlabProvider> {
  /**
   * Yields the SlothUiDependencies passed first to SlabProvider, while stringRepositoryProvider
   * yields the ActivityWishHandler passed second.
   */
  public final Provider<SlothUiDependencies> activityProvider;
  public final Provider<ActivityWishHandler> stringRepositoryProvider;

  public SlothViewModelFactory(Provider<SlothUiDependencies> activityProvider, Provider<ActivityWishHandler> stringRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.stringRepositoryProvider = stringRepositoryProvider;
  }

  @Override // javax.inject.Provider
  public SlabProvider get() {
    return new SlabProvider(this.activityProvider.get(), this.stringRepositoryProvider.get());
  }
}
