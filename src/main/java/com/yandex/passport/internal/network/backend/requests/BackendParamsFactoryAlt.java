package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import n.b.d;
import p.a.a;

/**
 * Produces CoroutineRequestAlt2.BackendParamsBuilder, the fourth input of
 * CoroutineRequestFactoryAlt2.
 */
public final class BackendParamsFactoryAlt implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<CommonBackendQuery> commonBackendQueryProvider;

    public BackendParamsFactoryAlt(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Builds a new builder per call from the config factory and the common backend query.
     */
    @Override
    public Object get() {
        return new CoroutineRequestAlt2.BackendParamsBuilder(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
