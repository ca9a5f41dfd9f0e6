package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import n.b.d;
import p.a.a;

/**
 * Despite the name, this builds CoroutineRequestWithParams.CoroutineRequestWithParamsBuilder, the
 * fourth input of CoroutineRequestWithParamsFactory.
 */
public final class BackendParamsFactory implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<CommonBackendQuery> commonBackendQueryProvider;

    public BackendParamsFactory(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Creates a new builder per call from the config factory and the common backend query.
     */
    @Override
    public Object get() {
        return new CoroutineRequestWithParams.CoroutineRequestWithParamsBuilder(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
