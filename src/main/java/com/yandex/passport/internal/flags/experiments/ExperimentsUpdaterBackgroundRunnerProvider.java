/*
 * Dagger factory for ExperimentsUpdater.BackgroundRunner, the nested runner type that
 * ExperimentsUpdaterProvider requires. It combines an Android Context with coroutine scopes and
 * dispatchers, fetching each from its provider only when get runs.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsUpdaterBackgroundRunnerProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<CoroutineScopes> scopesProvider;

    /**
     * Scopes come before dispatchers here and in the runner's constructor call, while the fields
     * list dispatchers first; only this parameter order matters.
     */
    public ExperimentsUpdaterBackgroundRunnerProvider(Provider<Context> context, Provider<CoroutineScopes> scopes, Provider<CoroutineDispatchers> dispatchers) {
        this.contextProvider = context;
        this.scopesProvider = scopes;
        this.dispatchersProvider = dispatchers;
    }

    @Override
    public ExperimentsUpdater.BackgroundRunner get() {
        return new ExperimentsUpdater.BackgroundRunner(this.contextProvider.get(), this.scopesProvider.get(), this.dispatchersProvider.get());
    }
}
