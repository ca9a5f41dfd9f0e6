package com.yandex.passport.internal.core.sync;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountSynchronizer;

import n.b.d;

public final class SyncServiceFactory implements d {
    public final p.a.a<Context> contextProvider;
    public final p.a.a<AccountSynchronizer> accountsManagerProvider;

    public SyncServiceFactory(p.a.a<Context> context, p.a.a<AccountSynchronizer> accountsSynchronizer) {
        this.contextProvider = context;
        this.accountsManagerProvider = accountsSynchronizer;
    }

    /**
     * Each call builds a new SyncAdapter; the field named accountsManagerProvider supplies the
     * AccountSynchronizer it needs.
     */
    @Override
    public Object get() {
        return new SyncAdapter(this.contextProvider.get(), this.accountsManagerProvider.get());
    }
}
