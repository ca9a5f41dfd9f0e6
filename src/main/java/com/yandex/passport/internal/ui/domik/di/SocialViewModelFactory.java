/*
 * Dagger factory that builds a SocialRegRouter from three providers: the common DomikViewModel,
 * the FlagResolverChain and the DomikRouter. The module passed in is stored, but get does not read
 * it.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialViewModelFactory implements Factory {
  public final DomikDependencies module;

  public final Provider<DomikViewModel> commonViewModelProvider;

  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public final Provider<DomikRouter> domikRouterProvider;

  public SocialViewModelFactory(
      DomikDependencies module,
      Provider<DomikViewModel> commonViewModelProvider,
      Provider<FlagResolverChain> flagRepositoryProvider,
      Provider<DomikRouter> domikRouterProvider) {
    this.module = module;
    this.commonViewModelProvider = commonViewModelProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
    this.domikRouterProvider = domikRouterProvider;
  }

  @Override
  public Object get() {
    // Each call creates a new SocialRegRouter and asks every provider again. Here the flag chain
    // comes before the router, the reverse of LiteRegFlow's argument order.
    return new SocialRegRouter(
        commonViewModelProvider.get(), flagRepositoryProvider.get(), domikRouterProvider.get());
  }
}
