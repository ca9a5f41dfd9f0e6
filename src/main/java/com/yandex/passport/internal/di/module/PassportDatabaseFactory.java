/*
 * Builds the Room database PassportDatabase, stored under the name "passport-database", from the
 * injected context; the module is only null-checked.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import androidx.room.Room;

import com.yandex.passport.internal.database.PassportDatabase;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class PassportDatabaseFactory implements Factory {
    public final ProcessModule module;
    public final Provider<Context> contextProvider;

    public PassportDatabaseFactory(ProcessModule processModule, Provider<Context> contextProvider) {
        this.module = processModule;
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ProcessModule processModule = this.module;
        Context context = this.contextProvider.get();
        Objects.requireNonNull(processModule);
        // Each get call runs the Room builder and returns a new database object. The name picks
        // which database file is opened, so changing it would start from an empty database and
        // leave existing data unread.
        return (PassportDatabase) Room.databaseBuilder(context, PassportDatabase.class, "passport-database").build();
    }
}
