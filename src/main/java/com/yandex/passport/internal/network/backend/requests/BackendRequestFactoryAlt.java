package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import n.b.d;
import p.a.a;

/**
 * Counterpart of BackendRequestFactory that yields BackendRequestAlt.BackendRequestAltParams from
 * the same two inputs.
 */
public final class BackendRequestFactoryAlt implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<CommonBackendQuery> commonBackendQueryProvider;

    public BackendRequestFactoryAlt(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Each call returns a new params object typed as Object, so callers cast it to
     * BackendRequestAlt.BackendRequestAltParams.
     */
    @Override
    public Object get() {
        return new BackendRequestAlt.BackendRequestAltParams(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
