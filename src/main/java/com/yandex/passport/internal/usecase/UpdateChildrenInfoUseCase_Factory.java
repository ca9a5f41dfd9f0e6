/*
 * Dagger factory for UpdateChildrenInfoUseCase that holds providers for the dispatchers, the
 * children info request and the database helper, and reads them only inside get(). Construction
 * stores references only, so it cannot fail on a dependency.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new UpdateChildrenInfoUseCase from what its providers hold at that moment.
 */
public final class UpdateChildrenInfoUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider;
  public final Provider<DatabaseHelper> databaseHelperProvider;

  public UpdateChildrenInfoUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider, Provider<DatabaseHelper> databaseHelperProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.getChildrenInfoRequestProvider = getChildrenInfoRequestProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public Object get() {
    // Each provider is asked once per call in constructor order; an exception from one leaves
    // get() and no use case is returned.
    return new UpdateChildrenInfoUseCase(coroutineDispatchersProvider.get(), getChildrenInfoRequestProvider.get(), databaseHelperProvider.get());
  }
}
