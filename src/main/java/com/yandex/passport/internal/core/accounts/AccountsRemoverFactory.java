package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.announcing.AccountsAnnouncer;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;

public final class AccountsRemoverFactory implements n.b.d {
    public final p.a.a<AndroidAccountManagerHelper> accountsProvider;

    /**
     * The fields hold providers, not instances, so each get() call fetches its dependencies again.
     */
    public AccountsRemoverFactory(p.a.a<AndroidAccountManagerHelper> accountsProvider, p.a.a<DatabaseHelper> databaseProvider, p.a.a<SyncHelper> syncProvider, p.a.a<AccountsAnnouncer> announcerProvider, p.a.a<PreferenceStorage> storageProvider, p.a.a<EventReporter2> analyticsProvider) {
        this.accountsProvider = accountsProvider;
        this.databaseProvider = databaseProvider;
        this.syncProvider = syncProvider;
        this.announcerProvider = announcerProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Despite the factory's name, this builds a new AccountsBackuper. The announcer is passed as
     * an n.a through n.b.c_2.a rather than as an AccountsAnnouncer, so the two must stay in step.
     */
    @Override
    public Object get() {
        AndroidAccountManagerHelper accountManagerHelper = this.accountsProvider.get();
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        SyncHelper syncHelper = this.syncProvider.get();
        // The announcer is resolved lazily
        n.a accountsAnnouncer = n.b.c_2.a(this.announcerProvider);
        PreferenceStorage preferenceStorage = this.storageProvider.get();
        EventReporter2 eventReporter = this.analyticsProvider.get();
        return new AccountsBackuper(accountManagerHelper, databaseHelper, syncHelper, accountsAnnouncer, preferenceStorage, eventReporter);
    }

    public final p.a.a<DatabaseHelper> databaseProvider;
    public final p.a.a<SyncHelper> syncProvider;
    public final p.a.a<AccountsAnnouncer> announcerProvider;
    public final p.a.a<PreferenceStorage> storageProvider;
    public final p.a.a<EventReporter2> analyticsProvider;
}
