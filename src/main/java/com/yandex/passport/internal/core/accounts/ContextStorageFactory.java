/*
 * Dagger factory returning a new AccountsStore per get() call, built from an Android Context and a
 * PreferenceStorage obtained from the two injected providers at call time.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextStorageFactory implements Factory {

    public final Provider<Context> contextProvider;

    public final Provider<PreferenceStorage> preferenceStorageProvider;

    public ContextStorageFactory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
        this.contextProvider = contextProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
    }

    @Override
    public Object get() {
        // The context and preference storage are passed in that order, matching the AccountsStore
        // constructor.
        Context context = this.contextProvider.get();
        PreferenceStorage preferenceStorage = this.preferenceStorageProvider.get();

        return new AccountsStore(context, preferenceStorage);
    }
}
