/*
 * Dagger factory that returns a fresh AccountLastActionHelper on each get(), built from the
 * database helper and clock providers that the constructor stored.
 */
package com.yandex.passport.internal.helper;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.database.DatabaseHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseProviderFactory implements Factory {
    public final Provider<Clock> commonProvider;
    public final Provider<DatabaseHelper> databaseProvider;

    public DatabaseProviderFactory(Provider<DatabaseHelper> databaseProvider, Provider<Clock> commonProvider) {
        this.databaseProvider = databaseProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        // The field named commonProvider holds the Clock, and it goes second, after the database
        // helper.
        return new AccountLastActionHelper(this.databaseProvider.get(), this.commonProvider.get());
    }
}
