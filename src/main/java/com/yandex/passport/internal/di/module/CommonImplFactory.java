package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.common.ClientInfoProvider;

public final class CommonImplFactory implements n.b.d {
  public final CommonModule commonModule;

  public final p.a.a<ClientInfoProvider> implProvider;

  public CommonImplFactory(CommonModule commonModule, p.a.a<ClientInfoProvider> implProvider) {
    this.commonModule = commonModule;
    this.implProvider = implProvider;
  }

  @Override
  public Object get() {
    // Returns the bound ClientInfoProvider as it is, with no wrapping. commonModule is not
    // consulted.
    ClientInfoProvider impl = implProvider.get();
    return impl;
  }
}
