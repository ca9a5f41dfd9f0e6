package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;

public final class AccountHelperFactory implements n.b.d {
    public final p.a.a<AccountsUpdater> helperProvider;

    public AccountHelperFactory(p.a.a<AccountsUpdater> helperProvider, p.a.a<AccountsManager> tokenProvider, p.a.a<EventReporter2> analyticsProvider) {
        this.helperProvider = helperProvider;
        this.tokenProvider = tokenProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call builds a new AccountsSaver. Its arguments run updater, manager, reporter, and
     * tokenProvider yields the AccountsManager.
     */
    @Override
    public Object get() {
        AccountsUpdater accountsUpdater = this.helperProvider.get();
        AccountsManager accountsManager = this.tokenProvider.get();
        EventReporter2 eventReporter = this.analyticsProvider.get();
        return new AccountsSaver(accountsUpdater, accountsManager, eventReporter);
    }

    public final p.a.a<AccountsManager> tokenProvider;
    public final p.a.a<EventReporter2> analyticsProvider;
}
