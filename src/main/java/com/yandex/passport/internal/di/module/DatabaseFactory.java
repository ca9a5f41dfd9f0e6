/*
 * Provides a DatabaseHelper built from the injected Context. Each get call constructs a new
 * helper, and the module is only checked for null.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.database.DatabaseHelper;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory {
    public final ProcessModule module;
    public final Provider<Context> contextProvider;

    public DatabaseFactory(ProcessModule processModule, Provider<Context> contextProvider) {
        this.module = processModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        Context context = this.contextProvider.get();
        // Throws NullPointerException if the module reference is null, before any helper is built.
        Objects.requireNonNull(processModule);
        // The context goes straight to the constructor; the helper is not cached here.
        return new DatabaseHelper(context);
    }
}
