/*
 * Dagger factory that builds a SyncAdapter from a Context and an AccountSynchronizer, resolving
 * both providers on every get call.
 */
package com.yandex.passport.internal.core.sync;

import android.content.Context;

import com.yandex.passport.internal.core.accounts.AccountSynchronizer;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SyncServiceFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<AccountSynchronizer> accountsManagerProvider;

    public SyncServiceFactory(Provider<Context> context, Provider<AccountSynchronizer> accountsSynchronizer) {
        this.contextProvider = context;
        this.accountsManagerProvider = accountsSynchronizer;
    }

    @Override
    public Object get() {
        // Each call constructs a fresh SyncAdapter, and the factory caches no instance of its own.
        return new SyncAdapter(this.contextProvider.get(), this.accountsManagerProvider.get());
    }
}
