/*
 * Builds a LoadChildrenUseCase for dependency injection by resolving coroutine dispatchers, a
 * database helper and a ChildrenInfoFeature from stored providers whenever get() is called.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.features.ChildrenInfoFeature;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadChildrenUseCaseFactory implements Factory {
  public final Provider<DatabaseHelper> databaseProvider;

  public final Provider<ChildrenInfoFeature> featuresProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public LoadChildrenUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<DatabaseHelper> databaseProvider,
      Provider<ChildrenInfoFeature> featuresProvider) {
    this.databaseProvider = databaseProvider;
    this.featuresProvider = featuresProvider;
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    // Each call resolves all three providers again and returns a new use case. Its parameter order
    // follows the LoadChildrenUseCase constructor.
    return new LoadChildrenUseCase(coroutineProvider.get(), databaseProvider.get(), featuresProvider.get());
  }
}
