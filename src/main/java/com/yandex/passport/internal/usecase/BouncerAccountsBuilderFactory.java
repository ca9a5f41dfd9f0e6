/*
 * Supplies a BouncerAccountsBuilder for dependency injection, constructing a new one on each get()
 * call with the dispatchers taken from its single stored provider.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BouncerAccountsBuilderFactory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineProvider;

  public BouncerAccountsBuilderFactory(Provider<CoroutineDispatchers> coroutineProvider) {
    this.coroutineProvider = coroutineProvider;
  }

  @Override
  public Object get() {
    return new BouncerAccountsBuilder(coroutineProvider.get());
  }
}
