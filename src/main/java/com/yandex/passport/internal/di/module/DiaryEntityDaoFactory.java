/*
 * Obtains the upload DAO from a PassportDatabase by calling uploadDao() on the database pulled
 * from the provider, then returns it after a null check.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.database.diary.BaseUploadDao;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class DiaryEntityDaoFactory implements Factory {
    public final ProcessModule module;
    public final Provider<PassportDatabase> databaseProvider;

    public DiaryEntityDaoFactory(ProcessModule processModule, Provider<PassportDatabase> databaseProvider) {
        this.module = processModule;
        this.databaseProvider = databaseProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        PassportDatabase passportDatabase = this.databaseProvider.get();
        Objects.requireNonNull(processModule);
        // The DAO is taken from this database object, so it works against the instance the
        // provider returned.
        BaseUploadDao uploadDao = passportDatabase.uploadDao();
        // A null DAO throws a NullPointerException with this message rather than reaching a
        // consumer.
        Objects.requireNonNull(uploadDao, "Cannot return null from a non-@Nullable @Provides method");
        return uploadDao;
    }
}
