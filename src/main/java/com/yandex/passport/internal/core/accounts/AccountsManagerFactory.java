package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.core.linkage.LinkageRefresher;

public final class AccountsManagerFactory implements n.b.d {
    public final p.a.a<Context> contextProvider;

    /**
     * Go by the type parameters, not the names. commonProvider supplies ModernAccountRefresher,
     * helperProvider supplies AccountWithClient, settingsProvider supplies AccountsSynchronizer,
     * and clockProvider supplies AccountsRetriever.
     */
    public AccountsManagerFactory(p.a.a<Context> contextProvider, p.a.a<AndroidAccountManagerHelper> accountsProvider, p.a.a<ModernAccountRefresher> commonProvider, p.a.a<AccountWithClient> helperProvider, p.a.a<AccountsSynchronizer> settingsProvider, p.a.a<LinkageRefresher> linkageProvider, p.a.a<AccountsRetriever> clockProvider, p.a.a<SyncReporter> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.accountsProvider = accountsProvider;
        this.commonProvider = commonProvider;
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
        this.linkageProvider = linkageProvider;
        this.clockProvider = clockProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Every provider is queried on each call, and the values go in constructor order into a new
     * AccountSynchronizer. Reordering the parameters without reordering these arguments would
     * mismatch them.
     */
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
        return new AccountSynchronizer(context, accountManagerHelper, modernAccountRefresher, accountWithClient, accountsSynchronizer, linkageRefresher, accountsRetriever, syncReporter);
    }

    public final p.a.a<AndroidAccountManagerHelper> accountsProvider;
    public final p.a.a<ModernAccountRefresher> commonProvider;
    public final p.a.a<AccountWithClient> helperProvider;
    public final p.a.a<AccountsSynchronizer> settingsProvider;
    public final p.a.a<LinkageRefresher> linkageProvider;
    public final p.a.a<AccountsRetriever> clockProvider;
    public final p.a.a<SyncReporter> analyticsProvider;
}
