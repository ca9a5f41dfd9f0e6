/*
 * Builds GetDeviceCodeRequest.RequestFactory, the params input of CredentialsRequestFactory. It
 * follows the two-provider pattern of its siblings but adds a CredentialsProvider as a third
 * input, pulled on each get() after the config factory and common query.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CredentialsParamsFactory implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<CommonBackendQuery> commonBackendQueryProvider;

    /**
     * This third provider is the one that sets this factory apart from the two-input params
     * factories.
     */
    public final Provider<CredentialsProvider> credentialsProvider;

    public CredentialsParamsFactory(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider, Provider<CredentialsProvider> credentialsProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
        this.credentialsProvider = credentialsProvider;
    }

    @Override
    public Object get() {
        return new GetDeviceCodeRequest.RequestFactory(this.configFactoryProvider.get(), this.commonBackendQueryProvider.get(), this.credentialsProvider.get());
    }
}
