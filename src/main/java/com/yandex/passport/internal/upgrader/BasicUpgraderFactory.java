/*
 * Dagger factory that produces a BasicUpgrader from three providers: the account retriever, the
 * complete-status request and the app context helper.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicUpgraderFactory implements Factory {
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<CompleteStatusRequest> rpcProvider;
    public final Provider<AppContextHelper> passportProvider;

    public BasicUpgraderFactory(Provider<AccountsRetriever> accountsProvider, Provider<CompleteStatusRequest> rpcProvider,
            Provider<AppContextHelper> passportProvider) {
        this.accountsProvider = accountsProvider;
        this.rpcProvider = rpcProvider;
        this.passportProvider = passportProvider;
    }

    /**
     * Each call reads the three providers in constructor order and returns a new BasicUpgrader.
     * The return type is Object because the class implements Factory as a raw type.
     */
    @Override
    public Object get() {
        AccountsRetriever accountsRetriever = this.accountsProvider.get();
        CompleteStatusRequest completeStatusRequest = this.rpcProvider.get();
        AppContextHelper appContextHelper = this.passportProvider.get();
        return new BasicUpgrader(accountsRetriever, completeStatusRequest, appContextHelper);
    }
}
