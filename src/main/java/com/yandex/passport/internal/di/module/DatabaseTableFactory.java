/*
 * Exposes the DatabaseOpener held by a DatabaseHelper. Get pulls the helper, reads its
 * databaseOpener field and returns that object without creating anything new.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.DatabaseOpener;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseTableFactory implements Factory {
    public final ProcessModule module;
    public final Provider<DatabaseHelper> databaseProvider;

    public DatabaseTableFactory(ProcessModule processModule, Provider<DatabaseHelper> databaseProvider) {
        this.module = processModule;
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        Objects.requireNonNull(processModule);
        // The field is read each time get runs, so callers receive whatever opener the helper
        // holds at that moment.
        DatabaseOpener databaseOpener = databaseHelper.databaseOpener;
        // A null field fails here with a NullPointerException carrying this message instead of
        // being injected.
        Objects.requireNonNull(databaseOpener, "Cannot return null from a non-@Nullable @Provides method");
        return databaseOpener;
    }
}
