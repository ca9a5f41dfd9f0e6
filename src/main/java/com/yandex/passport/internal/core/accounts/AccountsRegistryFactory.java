/*
 * Dagger factory that produces an ImmediateAccountsRetriever from an AndroidAccountManagerHelper.
 * It holds six providers (account manager helper, database helper, backuper, synchronizer, event
 * reporter and clock), and get() queries all six in that order on every call before constructing
 * the retriever from the first.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsRegistryFactory implements Factory {

    /**
     * Supplies the AndroidAccountManagerHelper that becomes the retriever's only constructor
     * argument.
     */
    public final Provider<AndroidAccountManagerHelper> accountsProvider;

    public final Provider<DatabaseHelper> accountsTableProvider;

    public final Provider<AccountsBackuper> accountsChangeObserverProvider;

    public final Provider<AccountsSynchronizer> synchronizerProvider;

    public final Provider<EventReporter2> analyticsProvider;

    public final Provider<Clock> environmentProvider;

    public AccountsRegistryFactory(Provider<AndroidAccountManagerHelper> accountsProvider, Provider<DatabaseHelper> accountsTableProvider, Provider<AccountsBackuper> accountsChangeObserverProvider, Provider<AccountsSynchronizer> synchronizerProvider, Provider<EventReporter2> analyticsProvider, Provider<Clock> environmentProvider) {
        this.accountsProvider = accountsProvider;
        this.accountsTableProvider = accountsTableProvider;
        this.accountsChangeObserverProvider = accountsChangeObserverProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.analyticsProvider = analyticsProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        // Every provider is asked in turn, so any failure while producing one of these
        // dependencies surfaces from this get() call before the retriever is built.
        AndroidAccountManagerHelper androidAccountManagerHelper = this.accountsProvider.get();
        DatabaseHelper databaseHelper = this.accountsTableProvider.get();
        AccountsBackuper accountsBackuper = this.accountsChangeObserverProvider.get();
        AccountsSynchronizer accountsSynchronizer = this.synchronizerProvider.get();
        EventReporter2 eventReporter2 = this.analyticsProvider.get();
        Clock clock = this.environmentProvider.get();

        return new ImmediateAccountsRetriever(androidAccountManagerHelper);
    }
}
