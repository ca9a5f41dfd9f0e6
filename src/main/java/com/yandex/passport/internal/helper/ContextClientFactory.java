/*
 * Dagger factory that builds a new AuthorizationInTrackHelper on every get() call. The constructor
 * only stores three providers. get() resolves the context, the API environment registry and the
 * accounts retriever, in that order, and passes them straight into the helper's constructor, so no
 * instance is kept here.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextClientFactory implements Factory {
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
    public final Provider<Context> contextProvider;

    public ContextClientFactory(Provider<Context> contextProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountsRetriever> accountsProvider) {
        this.contextProvider = contextProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsProvider = accountsProvider;
    }

    @Override
    public Object get() {
        return new AuthorizationInTrackHelper(this.contextProvider.get(), this.clientChooserProvider.get(), this.accountsProvider.get());
    }
}
