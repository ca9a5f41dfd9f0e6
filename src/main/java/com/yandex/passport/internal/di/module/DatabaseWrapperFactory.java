/*
 * Wraps the injected DatabaseHelper in a new DatabaseWrapper on every get call; the module is only
 * null-checked.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.DatabaseWrapper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseWrapperFactory implements Factory {
    public final ProcessModule module;
    public final Provider<DatabaseHelper> databaseProvider;

    public DatabaseWrapperFactory(ProcessModule processModule, Provider<DatabaseHelper> databaseProvider) {
        this.module = processModule;
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        // A null module stops the call before the wrapper is created.
        Objects.requireNonNull(processModule);
        // Each call makes a new wrapper, but it wraps whatever helper instance the provider
        // returns, which may be shared.
        return new DatabaseWrapper(databaseHelper);
    }
}
