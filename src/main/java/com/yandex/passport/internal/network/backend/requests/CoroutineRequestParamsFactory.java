/*
 * Creates GetCodeByMasterTokenRequest.RequestFactory instances on demand by combining a backend
 * config factory with the common backend query. Each input is fetched from its provider only when
 * get() runs.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The output type matches paramsProvider in CoroutineRequestFactory, which is the fourth argument
 * of GetCodeByMasterTokenRequest.
 */
public final class CoroutineRequestParamsFactory implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public CoroutineRequestParamsFactory(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        // Each call builds a separate RequestFactory and returns it as Object, leaving the cast to
        // the caller.
        return new GetCodeByMasterTokenRequest.RequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
