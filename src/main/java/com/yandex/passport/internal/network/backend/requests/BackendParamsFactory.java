/*
 * Builds UpdateAvatarRequest.RequestFactory, the input CoroutineRequestWithParamsFactory expects
 * as its paramsProvider. It draws on a backend config factory and the common backend query, both
 * held as providers.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BackendParamsFactory implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    public BackendParamsFactory(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
    }

    @Override
    public Object get() {
        // A fresh RequestFactory is constructed per call, and the result is typed as Object, so
        // callers cast it back.
        return new UpdateAvatarRequest.RequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get());
    }
}
