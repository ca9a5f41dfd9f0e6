/*
 * Supplies DomikDesignProvider instances to Dagger. Each get() reads the current ExperimentsState
 * from the injected provider and wraps it in a new DomikDesignProvider, so nothing is cached here.
 */
package com.yandex.passport.internal.ui.domik;

import com.yandex.passport.internal.flags.experiments.ExperimentsState;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds {@link DomikLayouts} from the current experiments state.
 */
public final class ExperimentsFactory implements Factory<DomikDesignProvider> {


    public final Provider<ExperimentsState> experimentsProvider;

    public ExperimentsFactory(Provider<ExperimentsState> experimentsProvider) {

        this.experimentsProvider = experimentsProvider;
    }

    @Override
    public DomikDesignProvider get() {
        // The state is read on every call, so a later get() sees whatever state the provider
        // returns at that time.
        ExperimentsState experiments = experimentsProvider.get();
        return new DomikDesignProvider(experiments);
    }

}
