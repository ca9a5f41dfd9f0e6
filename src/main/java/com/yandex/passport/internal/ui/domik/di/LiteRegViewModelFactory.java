package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;

/**
 * The module is stored but not read here. Every get() builds a new LiteRegFlow, and providers are
 * resolved at call time, not at construction.
 */
public final class LiteRegViewModelFactory implements n.b.d {
  public final DomikDependencies module;

  public final p.a.a<DomikViewModel> commonViewModelProvider;

  public final p.a.a<DomikRouter> domikRouterProvider;

  public final p.a.a<FlagResolverChain> flagRepositoryProvider;

  public LiteRegViewModelFactory(
      DomikDependencies module,
      p.a.a<DomikViewModel> commonViewModelProvider,
      p.a.a<DomikRouter> domikRouterProvider,
      p.a.a<FlagResolverChain> flagRepositoryProvider) {
    this.module = module;
    this.commonViewModelProvider = commonViewModelProvider;
    this.domikRouterProvider = domikRouterProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    // Argument order is view model, router, flags, matching the constructor parameters.
    return new LiteRegFlow(
        commonViewModelProvider.get(), domikRouterProvider.get(), flagRepositoryProvider.get());
  }
}
