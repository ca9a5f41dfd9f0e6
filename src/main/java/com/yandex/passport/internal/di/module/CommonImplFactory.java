/*
 * Dagger factory that returns whatever ClientInfoProvider its injected provider yields, without
 * wrapping it.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.common.ClientInfoProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommonImplFactory implements Factory {
  public final CommonModule commonModule;

  public final Provider<ClientInfoProvider> implProvider;

  public CommonImplFactory(CommonModule commonModule, Provider<ClientInfoProvider> implProvider) {
    this.commonModule = commonModule;
    this.implProvider = implProvider;
  }

  @Override
  public Object get() {
    // The stored CommonModule takes no part in producing the result.
    ClientInfoProvider impl = implProvider.get();
    return impl;
  }
}
