/*
 * Dagger factory that builds a new RegRouter on each get(). It pulls a DomikViewModel and a
 * FlagResolverChain from their providers at that moment and passes them to RegRouter in that
 * order: view model first, then flags.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.flags.FlagResolverChain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DomikInteractorFactory implements Factory<RegRouter> {
    private final Provider<FlagResolverChain> flagRepositoryProvider;
    private final Provider<DomikViewModel> dataSourceProvider;

    public DomikInteractorFactory(Provider<DomikViewModel> dataSourceProvider,
                                  Provider<FlagResolverChain> flagRepositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.flagRepositoryProvider = flagRepositoryProvider;
    }

    public RegRouter get() {
        return new RegRouter(this.dataSourceProvider.get(), this.flagRepositoryProvider.get());
    }
}
