package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;

public final class AccountsCreatorFactory implements n.b.d {
    public final p.a.a<Context> contextProvider;

    /**
     * tokenProvider supplies AccountsManager and helperProvider supplies AccountsUpdater. Go by
     * the types, not the names.
     */
    public AccountsCreatorFactory(p.a.a<Context> contextProvider, p.a.a<AccountsManager> tokenProvider, p.a.a<AccountsUpdater> helperProvider, p.a.a<EventReporter2> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call builds a new AccountRemover from context, manager, updater and reporter, in that
     * order.
     */
    @Override
    public Object get() {
        Context context = contextProvider.get();
        AccountsManager accountsManager = this.tokenProvider.get();
        AccountsUpdater accountsUpdater = this.helperProvider.get();
        EventReporter2 eventReporter = this.analyticsProvider.get();
        return new AccountRemover(context, accountsManager, accountsUpdater, eventReporter);
    }

    public final p.a.a<AccountsManager> tokenProvider;
    public final p.a.a<AccountsUpdater> helperProvider;
    public final p.a.a<EventReporter2> analyticsProvider;
}
