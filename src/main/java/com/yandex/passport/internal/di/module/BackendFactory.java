/*
 * Exposes a MasterTokenTombstoneManagerImpl from its provider unchanged, after null-checking the
 * module and the instance, so whether callers share one object depends on that provider's scoping.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class BackendFactory implements Factory
{
    public final ModuleUtils module;
    public final Provider<MasterTokenTombstoneManagerImpl> implProvider;
    
    public BackendFactory(final ModuleUtils moduleUtils, final Provider<MasterTokenTombstoneManagerImpl> implProvider) {
        this.module = moduleUtils;
        this.implProvider = implProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final MasterTokenTombstoneManagerImpl masterTokenTombstoneManagerImpl = this.implProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(masterTokenTombstoneManagerImpl, "impl");
        // No wrapper or copy is made here; the returned reference is the one the provider gave.
        return masterTokenTombstoneManagerImpl;
    }
}
