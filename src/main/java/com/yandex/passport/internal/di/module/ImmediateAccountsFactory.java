/*
 * Builds an AccountsRetriever from an AccountsManager and an SsoVersionUpdater. Get pulls both
 * providers and checks the module and both values for null. It then constructs a new retriever
 * with the manager first and the updater second.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.core.accounts.AccountsManager;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.helper.SsoVersionUpdater;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class ImmediateAccountsFactory implements Factory {
    public final DiModuleBase module;
    /**
     * Supplies the AccountsManager passed as the retriever's first constructor argument.
     */
    public final Provider<AccountsManager> immediateAccountsRetrieverProvider;
    /**
     * Supplies the SsoVersionUpdater passed as the second argument.
     */
    public final Provider<SsoVersionUpdater> bootstrapHelperProvider;

    public ImmediateAccountsFactory(DiModuleBase diModuleBase, Provider<AccountsManager> immediateAccountsRetrieverProvider, Provider<SsoVersionUpdater> bootstrapHelperProvider) {
        this.module = diModuleBase;
        this.immediateAccountsRetrieverProvider = immediateAccountsRetrieverProvider;
        this.bootstrapHelperProvider = bootstrapHelperProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        DiModuleBase diModuleBase = this.module;
        AccountsManager accountsManager = this.immediateAccountsRetrieverProvider.get();
        SsoVersionUpdater ssoVersionUpdater = this.bootstrapHelperProvider.get();
        Objects.requireNonNull(diModuleBase);
        // If a provider returns null, the failure message uses the names
        // immediateAccountsRetriever and bootstrapHelper, not the type names.
        Intrinsics.checkNotNullParameter(accountsManager, "immediateAccountsRetriever");
        Intrinsics.checkNotNullParameter(ssoVersionUpdater, "bootstrapHelper");
        return new AccountsRetriever(accountsManager, ssoVersionUpdater);
    }
}
