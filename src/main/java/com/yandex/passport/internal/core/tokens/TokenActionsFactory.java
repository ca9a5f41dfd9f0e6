/*
 * Dagger factory that builds a TokensDropper from five providers: the current database helper, the
 * legacy AccountManager.db helper, an event reporter, the push subscription scheduler and the
 * accounts retriever. Every provider is resolved again on each get call, and the factory keeps no
 * instance of its own.
 */
package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenActionsFactory implements Factory {
    public final Provider<DatabaseHelper> databaseProvider;
    public final Provider<AccountDatabaseHelper> tokenDatabaseProvider;
    public final Provider<EventReporter2> analyticsProvider;
    public final Provider<PushSubscriptionScheduler> pushSubscriberProvider;
    public final Provider<AccountsRetriever> accountsStorageProvider;

    public TokenActionsFactory(Provider<DatabaseHelper> databaseProvider, Provider<AccountDatabaseHelper> tokenDatabaseProvider, Provider<EventReporter2> analyticsProvider, Provider<PushSubscriptionScheduler> pushSubscriberProvider, Provider<AccountsRetriever> accountsStorageProvider) {
        this.databaseProvider = databaseProvider;
        this.tokenDatabaseProvider = tokenDatabaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.accountsStorageProvider = accountsStorageProvider;
    }

    @Override
    public Object get() {
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        // The remaining arguments are evaluated left to right after the database helper above, and
        // the EventReporter2 is unwrapped to its eventReporter field, as ClientTokenFactory does.
        return new TokensDropper(databaseHelper, this.tokenDatabaseProvider.get(), this.analyticsProvider.get().eventReporter, this.pushSubscriberProvider.get(), this.accountsStorageProvider.get());
    }
}
