/*
 * Obtains the diary DAO from a PassportDatabase by calling diaryDao() on the database pulled from
 * the provider, then returns it after a null check.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.BaseDiaryDao;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DiaryDaoFactory implements Factory {
    public final ProcessModule module;
    public final Provider<PassportDatabase> databaseProvider;

    public DiaryDaoFactory(ProcessModule processModule, Provider<PassportDatabase> databaseProvider) {
        this.module = processModule;
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        PassportDatabase passportDatabase = this.databaseProvider.get();
        Objects.requireNonNull(processModule);
        // The DAO comes from this database object, so it operates on the same database instance
        // the provider returned.
        BaseDiaryDao diaryDao = passportDatabase.diaryDao();
        // A null result throws a NullPointerException with this message, so a missing DAO is never
        // injected.
        Objects.requireNonNull(diaryDao, "Cannot return null from a non-@Nullable @Provides method");
        return diaryDao;
    }
}
