/*
 * Exposes the ExtraUidsDao held by a DatabaseHelper. Get pulls the helper, reads its extraUidsDao
 * field and returns it as is, without creating a new DAO.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.database.ExtraUidsDao;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DatabaseTableTwoFactory implements Factory {
    public final ProcessModule module;
    public final Provider<DatabaseHelper> databaseProvider;

    public DatabaseTableTwoFactory(ProcessModule processModule, Provider<DatabaseHelper> databaseProvider) {
        this.module = processModule;
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        Objects.requireNonNull(processModule);
        // The field is read on every call, so the result is the DAO held by the helper at that
        // moment.
        ExtraUidsDao extraUidsDao = databaseHelper.extraUidsDao;
        // A null field throws a NullPointerException with this message rather than being handed to
        // a consumer.
        Objects.requireNonNull(extraUidsDao, "Cannot return null from a non-@Nullable @Provides method");
        return extraUidsDao;
    }
}
