/*
 * Dagger factory that builds a LiteRegFlow from three providers: the common DomikViewModel, the
 * DomikRouter and the FlagResolverChain. The module passed in is stored, but get does not read it.
 */
package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.internal.flags.FlagResolverChain;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.DomikViewModel;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiteRegViewModelFactory implements Factory {
  public final DomikDependencies module;

  public final Provider<DomikViewModel> commonViewModelProvider;

  public final Provider<DomikRouter> domikRouterProvider;

  public final Provider<FlagResolverChain> flagRepositoryProvider;

  public LiteRegViewModelFactory(
      DomikDependencies module,
      Provider<DomikViewModel> commonViewModelProvider,
      Provider<DomikRouter> domikRouterProvider,
      Provider<FlagResolverChain> flagRepositoryProvider) {
    this.module = module;
    this.commonViewModelProvider = commonViewModelProvider;
    this.domikRouterProvider = domikRouterProvider;
    this.flagRepositoryProvider = flagRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call creates a new LiteRegFlow and asks every provider again. Arguments go in the order
    // view model, router, flag chain.
    return new LiteRegFlow(
        commonViewModelProvider.get(), domikRouterProvider.get(), flagRepositoryProvider.get());
  }
}
