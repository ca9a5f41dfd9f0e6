/*
 * Creates an AnalyticalIdentifiersProvider from the application context, coroutine scopes and
 * coroutine dispatchers, each pulled from its own provider on every get call. The module is only
 * checked for null. Each pulled value is checked before the constructor runs, so a null dependency
 * fails here rather than later inside the identifiers provider.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class AnalyticsCoreFactory implements Factory {
    public final DiModuleBase module;
    public final Provider<Context> contextProvider;
    public final Provider<CoroutineScopes> coroutineScopesProvider;
    public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

    public AnalyticsCoreFactory(DiModuleBase diModuleBase, Provider<Context> contextProvider, Provider<CoroutineScopes> coroutineScopesProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
        this.module = diModuleBase;
        this.contextProvider = contextProvider;
        this.coroutineScopesProvider = coroutineScopesProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiModuleBase diModuleBase = this.module;
        // The context is checked under the name "applicationContext", so a failure message names
        // that parameter rather than the field.
        Context context = this.contextProvider.get();
        CoroutineScopes coroutineScopes = this.coroutineScopesProvider.get();
        CoroutineDispatchers coroutineDispatchers = this.coroutineDispatchersProvider.get();
        Objects.requireNonNull(diModuleBase);
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(coroutineScopes, "coroutineScopes");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        // A new identifiers provider is built on each call, taking context, scopes and dispatchers
        // in that order.
        return new AnalyticalIdentifiersProvider(context, coroutineScopes, coroutineDispatchers);
    }
}
