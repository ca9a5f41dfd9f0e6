/*
 * Hands out the DefaultBaseUrlDispatcher obtained from its provider after null checks on the
 * module and the dispatcher. Each get() call asks the provider again rather than caching a result.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

public final class BackendImplFactory implements Factory
{
    public final ModuleUtils module;
    public final Provider<DefaultBaseUrlDispatcher> implProvider;
    
    public BackendImplFactory(final ModuleUtils moduleUtils, final Provider<DefaultBaseUrlDispatcher> implProvider) {
        this.module = moduleUtils;
        this.implProvider = implProvider;
    }
    
    @Override
    public Object get() {
        final ModuleUtils module = this.module;
        final DefaultBaseUrlDispatcher defaultBaseUrlDispatcher = this.implProvider.get();
        Objects.requireNonNull(module);
        // A null dispatcher throws here with the label impl rather than reaching callers.
        Intrinsics.checkNotNullParameter(defaultBaseUrlDispatcher, "impl");
        return defaultBaseUrlDispatcher;
    }
}
