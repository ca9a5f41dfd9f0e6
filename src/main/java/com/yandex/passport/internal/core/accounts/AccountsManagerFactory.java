/*
 * Despite its name, this factory builds an AccountSynchronizer from a Context and seven
 * collaborators, each pulled from its own provider on every get() call. The providers are read
 * into locals in the same order the constructor takes them, so the eight reads before the return
 * match its parameter list one for one.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsManagerFactory implements Factory {
    public final Provider<Context> contextProvider;

    /**
     * The provider names do not follow their types: accountsProvider yields the
     * AndroidAccountManagerHelper, commonProvider the ModernAccountRefresher, helperProvider the
     * AccountWithClient, settingsProvider the AccountsSynchronizer, clockProvider the
     * AccountsRetriever and analyticsProvider the SyncReporter.
     */
    public AccountsManagerFactory(Provider<Context> contextProvider, Provider<AndroidAccountManagerHelper> accountsProvider, Provider<ModernAccountRefresher> commonProvider, Provider<AccountWithClient> helperProvider, Provider<AccountsSynchronizer> settingsProvider, Provider<LinkageRefresher> linkageProvider, Provider<AccountsRetriever> clockProvider, Provider<SyncReporter> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.accountsProvider = accountsProvider;
        this.commonProvider = commonProvider;
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
        this.linkageProvider = linkageProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        AndroidAccountManagerHelper accountManagerHelper = this.accountsProvider.get();
        ModernAccountRefresher modernAccountRefresher = this.commonProvider.get();
        AccountWithClient accountWithClient = this.helperProvider.get();
        AccountsSynchronizer accountsSynchronizer = this.settingsProvider.get();
        LinkageRefresher linkageRefresher = this.linkageProvider.get();
        AccountsRetriever accountsRetriever = this.clockProvider.get();
        SyncReporter syncReporter = this.analyticsProvider.get();
        // A new instance is returned on every call, and nothing here caches it.
        return new AccountSynchronizer(context, accountManagerHelper, modernAccountRefresher, accountWithClient, accountsSynchronizer, linkageRefresher, accountsRetriever, syncReporter);
    }

    public final Provider<AndroidAccountManagerHelper> accountsProvider;
    public final Provider<ModernAccountRefresher> commonProvider;
    public final Provider<AccountWithClient> helperProvider;
    public final Provider<AccountsSynchronizer> settingsProvider;
    public final Provider<LinkageRefresher> linkageProvider;
    public final Provider<AccountsRetriever> clockProvider;
    public final Provider<SyncReporter> analyticsProvider;
}
