package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.storage.PreferenceStorage;

/**
 * Builds an AccountsStore from a Context and a PreferenceStorage, whatever the class name
 * suggests.
 */
public final class ContextStorageFactory implements n.b.d {

    public final p.a.a<Context> contextProvider;

    public final p.a.a<PreferenceStorage> preferenceStorageProvider;

    public ContextStorageFactory(p.a.a<Context> contextProvider, p.a.a<PreferenceStorage> preferenceStorageProvider) {
        this.contextProvider = contextProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        PreferenceStorage preferenceStorage = this.preferenceStorageProvider.get();

        return new AccountsStore(context, preferenceStorage);
    }
}
