/*
 * Dagger factory that builds a GetMasterTokenByTrackIdRequest.RequestFactory from the backend
 * config factory, common backend query and credentials provider. That object is the request
 * factory SmsTokenRequestFactory hands to the track-id request.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendConfigFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SmsApiFactory implements Factory {
    public final Provider<BackendConfigFactory> backendConfigFactoryProvider;
    public final Provider<CommonBackendQuery> commonBackendQueryProvider;
    public final Provider<CredentialsProvider> credentialsProviderProvider;

    public SmsApiFactory(Provider<BackendConfigFactory> backendConfigFactoryProvider, Provider<CommonBackendQuery> commonBackendQueryProvider, Provider<CredentialsProvider> credentialsProviderProvider) {
        this.backendConfigFactoryProvider = backendConfigFactoryProvider;
        this.commonBackendQueryProvider = commonBackendQueryProvider;
        this.credentialsProviderProvider = credentialsProviderProvider;
    }

    @Override
    public Object get() {
        // The three providers are read on every call and a new RequestFactory is returned each
        // time.
        return new GetMasterTokenByTrackIdRequest.RequestFactory(this.backendConfigFactoryProvider.get(), this.commonBackendQueryProvider.get(), this.credentialsProviderProvider.get());
    }
}
