package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import n.b.d;
import p.a.a;

/**
 * Despite the name, this builds CoroutineRequestAlt.CoroutineRequestAltParams, the type
 * CoroutineRequestFactoryAlt takes for its paramsProvider.
 */
public final class BackendConfigFactoryAlt implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<CommonBackendQuery> commonBackendQueryProvider;

    public BackendConfigFactoryAlt(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Creates a new params instance per call, with arguments in constructor order: config factory,
     * then common query.
     */
    @Override
    public Object get() {
        return new CoroutineRequestAlt.CoroutineRequestAltParams(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
