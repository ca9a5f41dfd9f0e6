package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;

/**
 * Each get() returns a new TokenRevoker built from the main database, the API registry and
 * analytics. The legacy database is not passed in.
 */
public final class ClientTokenFactory implements n.b.d {
    public final p.a.a<DatabaseHelper> databaseProvider;
    public final p.a.a<ApiEnvironmentRegistry> clientApiProvider;
    public final p.a.a<EventReporter2> analyticsProvider;

    public ClientTokenFactory(p.a.a<DatabaseHelper> databaseProvider, p.a.a<ApiEnvironmentRegistry> clientApiProvider, p.a.a<EventReporter2> analyticsProvider) {
        this.databaseProvider = databaseProvider;
        this.clientApiProvider = clientApiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        return new TokenRevoker(this.databaseProvider.get(), this.clientApiProvider.get(), this.analyticsProvider.get());
    }
}
