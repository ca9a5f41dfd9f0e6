package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

/**
 * Builds an AuthorizationInTrackHelper from three sources: the context, the ApiEnvironmentRegistry
 * and the AccountsRetriever.
 */
public final class ContextClientFactory implements n.b.d {
    public final p.a.a<AccountsRetriever> accountsProvider;
    public final p.a.a<ApiEnvironmentRegistry> clientChooserProvider;
    public final p.a.a<Context> contextProvider;

    public ContextClientFactory(p.a.a<Context> contextProvider, p.a.a<ApiEnvironmentRegistry> clientChooserProvider, p.a.a<AccountsRetriever> accountsProvider) {
        this.contextProvider = contextProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        // Each get() call fetches all three dependencies again and returns a fresh helper.
        // Arguments follow the helper's parameter order.
        return new AuthorizationInTrackHelper(this.contextProvider.get(), this.clientChooserProvider.get(), this.accountsProvider.get());
    }
}
