package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import n.b.d;
import p.a.a;

public final class ExperimentsUpdaterBackgroundRunnerProvider implements d {
    public final a<Context> contextProvider;
    public final a<CoroutineDispatchers> dispatchersProvider;
    public final a<CoroutineScopes> scopesProvider;

    /**
     * Scopes precede dispatchers here, the reverse of the field order; get() passes them in this
     * parameter order.
     */
    public ExperimentsUpdaterBackgroundRunnerProvider(a<Context> context, a<CoroutineScopes> scopes, a<CoroutineDispatchers> dispatchers) {
        this.contextProvider = context;
        this.scopesProvider = scopes;
        this.dispatchersProvider = dispatchers;
    }

    @Override
    public ExperimentsUpdater.BackgroundRunner get() {
        // Each call builds a new runner from the current context, scopes and dispatchers.
        return new ExperimentsUpdater.BackgroundRunner(this.contextProvider.get(), this.scopesProvider.get(), this.dispatchersProvider.get());
    }
}
