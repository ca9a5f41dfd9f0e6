package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;

/**
 * The module is stored but not read here. Every get() builds a new SocialRegRouter, and providers
 * are resolved at call time, not at construction.
 */
public final class SocialViewModelFactory implements n.b.d {
  public final DomikDependencies module;

  public final p.a.a<DomikViewModel> commonViewModelProvider;

  public final p.a.a<FlagResolverChain> flagRepositoryProvider;

  public final p.a.a<DomikRouter> domikRouterProvider;

  public SocialViewModelFactory(
      DomikDependencies module,
      p.a.a<DomikViewModel> commonViewModelProvider,
      p.a.a<FlagResolverChain> flagRepositoryProvider,
      p.a.a<DomikRouter> domikRouterProvider) {
    this.module = module;
    this.commonViewModelProvider = commonViewModelProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
    this.domikRouterProvider = domikRouterProvider;
  }

  @Override
  public Object get() {
    // Argument order is view model, flags, router, matching the constructor parameters.
    return new SocialRegRouter(
        commonViewModelProvider.get(), flagRepositoryProvider.get(), domikRouterProvider.get());
  }
}
