/*
 * Supplies DeletePhonishForeverUseCase instances. A dispatcher provider and a request provider are
 * kept, and get() resolves both at call time to build the use case.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeletePhonishForeverUseCase from what its providers hold at that moment.
 */
public final class DeletePhonishForeverUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<DisablePhonishRequest> disablePhonishRequestProvider;

  public DeletePhonishForeverUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<DisablePhonishRequest> disablePhonishRequestProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.disablePhonishRequestProvider = disablePhonishRequestProvider;
  }

  @Override
  public Object get() {
    // Dispatchers come first and the request second, matching the constructor. The Object result
    // needs a cast by the caller.
    return new DeletePhonishForeverUseCase(coroutineDispatchersProvider.get(), disablePhonishRequestProvider.get());
  }
}
