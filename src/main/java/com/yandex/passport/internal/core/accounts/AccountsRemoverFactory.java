/*
 * Supplies AccountsBackuper instances. Each get() call pulls an AndroidAccountManagerHelper, a
 * DatabaseHelper, a SyncHelper, a PreferenceStorage and an EventReporter2 from their providers.
 * The announcer provider is wrapped instead of called, and all six values go to the constructor in
 * order.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsRemoverFactory implements Factory {
    public final Provider<AndroidAccountManagerHelper> accountsProvider;

    /**
     * Each provider is stored as given, and none is called until get().
     */
    public AccountsRemoverFactory(Provider<AndroidAccountManagerHelper> accountsProvider, Provider<DatabaseHelper> databaseProvider, Provider<SyncHelper> syncProvider, Provider<AccountsAnnouncer> announcerProvider, Provider<PreferenceStorage> storageProvider, Provider<EventReporter2> analyticsProvider) {
        this.accountsProvider = accountsProvider;
        this.databaseProvider = databaseProvider;
        this.syncProvider = syncProvider;
        this.announcerProvider = announcerProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Despite the factory's name, this builds a new AccountsBackuper. The announcer is passed as
     * a dagger.Lazy through DoubleCheck.lazy rather than as an AccountsAnnouncer, so the two must stay in step.
     */
    @Override
    public Object get() {
        AndroidAccountManagerHelper accountManagerHelper = this.accountsProvider.get();
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        SyncHelper syncHelper = this.syncProvider.get();
        // The announcer is resolved lazily
        Lazy accountsAnnouncer = DoubleCheck.lazy(this.announcerProvider);
        PreferenceStorage preferenceStorage = this.storageProvider.get();
        EventReporter2 eventReporter = this.analyticsProvider.get();
        // Each backuper built here gets its own Lazy, so each one memoizes the announcer
        // separately.
        return new AccountsBackuper(accountManagerHelper, databaseHelper, syncHelper, accountsAnnouncer, preferenceStorage, eventReporter);
    }

    public final Provider<DatabaseHelper> databaseProvider;
    public final Provider<SyncHelper> syncProvider;
    /**
     * Unlike the other providers, this one is never called inside get(). DoubleCheck.lazy calls it
     * on the first Lazy.get() and returns that same announcer on later calls of that Lazy.
     */
    public final Provider<AccountsAnnouncer> announcerProvider;
    public final Provider<PreferenceStorage> storageProvider;
    public final Provider<EventReporter2> analyticsProvider;
}
