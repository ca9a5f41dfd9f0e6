/*
 * Supplies RegisterPhonishUseCase instances from a dispatcher provider and a
 * RegisterPhonishRequest provider, both resolved only inside get().
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RegisterPhonishUseCase from what its providers hold at that moment.
 */
public final class RegisterPhonishUseCase_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<RegisterPhonishRequest> registerPhonishRequestProvider;

  public RegisterPhonishUseCase_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<RegisterPhonishRequest> registerPhonishRequestProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.registerPhonishRequestProvider = registerPhonishRequestProvider;
  }

  @Override
  public Object get() {
    // Dispatchers go first and the request second, matching the constructor. Each call reads both
    // providers again and returns an Object the caller casts.
    return new RegisterPhonishUseCase(coroutineDispatchersProvider.get(), registerPhonishRequestProvider.get());
  }
}
