/*
 * Produces an UpdateChildrenInfoUseCase on each get() call from stored providers of coroutine
 * dispatchers, a GetChildrenInfoRequest and a database helper.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateChildrenInfoUseCaseFactory implements Factory {
  public final Provider<DatabaseHelper> databaseProvider;

  public final Provider<CoroutineDispatchers> coroutineProvider;

  public final Provider<GetChildrenInfoRequest> requestProvider;

  public UpdateChildrenInfoUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider,
      Provider<GetChildrenInfoRequest> requestProvider,
      Provider<DatabaseHelper> databaseProvider) {
    this.databaseProvider = databaseProvider;
    this.coroutineProvider = coroutineProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the use case constructor order: dispatchers, request, then database helper.
    // All three providers are dereferenced on every call.
    return new UpdateChildrenInfoUseCase(coroutineProvider.get(), requestProvider.get(), databaseProvider.get());
  }
}
