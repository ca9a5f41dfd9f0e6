/*
 * Dagger factory for DeleteAccountFeature. The feature's FlagResolverChain comes from the stored
 * provider and is fetched only when get runs.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.FlagResolverChain;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteAccountFeatureProvider implements Factory {
    public final Provider<FlagResolverChain> flagsProvider;

    public DeleteAccountFeatureProvider(Provider<FlagResolverChain> flags) {
        this.flagsProvider = flags;
    }

    @Override
    public DeleteAccountFeature get() {
        // Each call constructs a new feature object, so nothing is shared through this factory
        // itself.
        return new DeleteAccountFeature(this.flagsProvider.get());
    }
}
