package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import n.b.d;
import p.a.a;

/**
 * The output type matches paramsProvider in CoroutineRequestFactory, which is the fourth argument
 * of CoroutineRequest.
 */
public final class CoroutineRequestParamsFactory implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<CommonBackendQuery> commonBackendQueryProvider;

    public CoroutineRequestParamsFactory(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    /**
     * Constructs a fresh CoroutineRequestParams per call, passing the config factory first and the
     * common backend query second.
     */
    @Override
    public Object get() {
        return new CoroutineRequest.CoroutineRequestParams(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
