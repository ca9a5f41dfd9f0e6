/*
 * Dagger factory for DeviceAuthorizationHelper. The constructor stores four providers. Each get()
 * resolves the API environment registry, the accounts retriever, the send-auth-to-track request
 * and the device-code request, in that order, and builds a new helper from them.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestsFactory implements Factory {
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
    public final Provider<SendAuthToTrackRequest> requestsProvider;
    public final Provider<GetDeviceCodeRequest> userInfoProvider;

    public RequestsFactory(Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountsRetriever> accountsProvider, Provider<SendAuthToTrackRequest> requestsProvider, Provider<GetDeviceCodeRequest> userInfoProvider) {
        this.clientChooserProvider = clientChooserProvider;
        this.accountsProvider = accountsProvider;
        this.requestsProvider = requestsProvider;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public Object get() {
        // Field names do not follow the types: requestsProvider supplies SendAuthToTrackRequest
        // and userInfoProvider supplies GetDeviceCodeRequest, so check the types before reordering
        // these positional arguments.
        return new DeviceAuthorizationHelper(this.clientChooserProvider.get(), this.accountsProvider.get(), this.requestsProvider.get(), this.userInfoProvider.get());
    }
}
