package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.DatabaseHelper;

/**
 * Builds an AccountsManager. Field names differ from the types they supply: accountsTableProvider
 * gives a DatabaseHelper, accountsChangeObserverProvider an AccountsBackuper, environmentProvider
 * a Clock.
 */
public final class AccountsRegistryFactory implements n.b.d {

    public final p.a.a<AndroidAccountManagerHelper> accountsProvider;

    public final p.a.a<DatabaseHelper> accountsTableProvider;

    public final p.a.a<AccountsBackuper> accountsChangeObserverProvider;

    public final p.a.a<AccountsSynchronizer> synchronizerProvider;

    public final p.a.a<EventReporter2> analyticsProvider;

    public final p.a.a<Clock> environmentProvider;

    public AccountsRegistryFactory(p.a.a<AndroidAccountManagerHelper> accountsProvider, p.a.a<DatabaseHelper> accountsTableProvider, p.a.a<AccountsBackuper> accountsChangeObserverProvider, p.a.a<AccountsSynchronizer> synchronizerProvider, p.a.a<EventReporter2> analyticsProvider, p.a.a<Clock> environmentProvider) {
        this.accountsProvider = accountsProvider;
        this.accountsTableProvider = accountsTableProvider;
        this.accountsChangeObserverProvider = accountsChangeObserverProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.analyticsProvider = analyticsProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        AndroidAccountManagerHelper androidAccountManagerHelper = this.accountsProvider.get();
        DatabaseHelper databaseHelper = this.accountsTableProvider.get();
        AccountsBackuper accountsBackuper = this.accountsChangeObserverProvider.get();
        AccountsSynchronizer accountsSynchronizer = this.synchronizerProvider.get();
        EventReporter2 eventReporter2 = this.analyticsProvider.get();
        Clock clock = this.environmentProvider.get();

        return new AccountsManager(androidAccountManagerHelper, databaseHelper, accountsBackuper, accountsSynchronizer, eventReporter2, clock);
    }
}
