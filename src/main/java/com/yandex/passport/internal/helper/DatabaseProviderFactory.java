package com.yandex.passport.internal.helper;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.database.DatabaseHelper;

/**
 * Builds an AccountLastActionHelper. Note the constructor takes the database source first and the
 * clock second.
 */
public final class DatabaseProviderFactory implements n.b.d {
    public final p.a.a<Clock> commonProvider;
    public final p.a.a<DatabaseHelper> databaseProvider;

    public DatabaseProviderFactory(p.a.a<DatabaseHelper> databaseProvider, p.a.a<Clock> commonProvider) {
        this.databaseProvider = databaseProvider;
        this.commonProvider = commonProvider;
    }

    @Override
    public Object get() {
        // A new helper is created on every get() call. This class keeps nothing between calls.
        return new AccountLastActionHelper(this.databaseProvider.get(), this.commonProvider.get());
    }
}
