/*
 * Supplies GetAllUserInfoUseCase instances from a dispatcher provider and a GetUserInfoRequest
 * provider, resolved each time get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetAllUserInfoUseCase from what its providers hold at that moment.
 */
public final class GetAllUserInfoUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<GetUserInfoRequest> getUserInfoRequestProvider;

  public GetAllUserInfoUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<GetUserInfoRequest> getUserInfoRequestProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.getUserInfoRequestProvider = getUserInfoRequestProvider;
  }

  @Override
  public Object get() {
    // On each call the request object comes from its provider and goes straight to the
    // constructor, after the dispatchers. The Object result needs a cast.
    return new GetAllUserInfoUseCase(coroutineDispatchersProvider.get(), getUserInfoRequestProvider.get());
  }
}
