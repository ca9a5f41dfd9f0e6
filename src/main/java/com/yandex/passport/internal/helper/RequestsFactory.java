package com.yandex.passport.internal.helper;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

/**
 * Builds a DeviceAuthorizationHelper. The field userInfoProvider supplies its GetDeviceCodeRequest
 * argument, and requestsProvider supplies the SendAuthToTrackRequest.
 */
public final class RequestsFactory implements n.b.d {
    public final p.a.a<AccountsRetriever> accountsProvider;
    public final p.a.a<ApiEnvironmentRegistry> clientChooserProvider;
    public final p.a.a<SendAuthToTrackRequest> requestsProvider;
    public final p.a.a<GetDeviceCodeRequest> userInfoProvider;

    public RequestsFactory(p.a.a<ApiEnvironmentRegistry> clientChooserProvider, p.a.a<AccountsRetriever> accountsProvider, p.a.a<SendAuthToTrackRequest> requestsProvider, p.a.a<GetDeviceCodeRequest> userInfoProvider) {
        this.clientChooserProvider = clientChooserProvider;
        this.accountsProvider = accountsProvider;
        this.requestsProvider = requestsProvider;
        this.userInfoProvider = userInfoProvider;
    }

    @Override
    public Object get() {
        // A fresh helper is built on each call. All four arguments are fetched at that moment.
        return new DeviceAuthorizationHelper(this.clientChooserProvider.get(), this.accountsProvider.get(), this.requestsProvider.get(), this.userInfoProvider.get());
    }
}
