/*
 * Dagger factory that assembles a TokenRevoker from the database helper, the API environment
 * registry and an event reporter taken out of EventReporter2.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientTokenFactory implements Factory {
    public final Provider<DatabaseHelper> databaseProvider;
    public final Provider<ApiEnvironmentRegistry> clientApiProvider;
    public final Provider<EventReporter2> analyticsProvider;

    public ClientTokenFactory(Provider<DatabaseHelper> databaseProvider, Provider<ApiEnvironmentRegistry> clientApiProvider, Provider<EventReporter2> analyticsProvider) {
        this.databaseProvider = databaseProvider;
        this.clientApiProvider = clientApiProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // Only the eventReporter field of the EventReporter2 instance is passed on, not the
        // wrapper itself, and a new TokenRevoker is built on every get call.
        return new TokenRevoker(this.databaseProvider.get(), this.clientApiProvider.get(), this.analyticsProvider.get().eventReporter);
    }
}
