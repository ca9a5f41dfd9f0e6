/*
 * Provides an AccountDatabaseHelper built from the injected Context. Each get call constructs a
 * new helper, and the module is only null-checked.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.database.AccountDatabaseHelper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseHelperFactory implements Factory {
    public final ProcessModule module;
    public final Provider<Context> contextProvider;

    public DatabaseHelperFactory(ProcessModule processModule, Provider<Context> contextProvider) {
        this.module = processModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        Context context = this.contextProvider.get();
        // A null module stops the call with NullPointerException before construction.
        Objects.requireNonNull(processModule);
        // A fresh helper is made on every call; sharing one depends on the caller.
        return new AccountDatabaseHelper(context);
    }
}
