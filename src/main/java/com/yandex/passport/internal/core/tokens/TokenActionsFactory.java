package com.yandex.passport.internal.core.tokens;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;

/**
 * Each get() builds a new TokensDropper. The five values go in the order its constructor takes
 * them: main database, legacy AccountManager.db helper, analytics, push scheduler, accounts
 * retriever.
 */
public final class TokenActionsFactory implements n.b.d {
    public final p.a.a<DatabaseHelper> databaseProvider;
    public final p.a.a<AccountDatabaseHelper> tokenDatabaseProvider;
    public final p.a.a<EventReporter2> analyticsProvider;
    public final p.a.a<PushSubscriptionScheduler> pushSubscriberProvider;
    public final p.a.a<AccountsRetriever> accountsStorageProvider;

    public TokenActionsFactory(p.a.a<DatabaseHelper> databaseProvider, p.a.a<AccountDatabaseHelper> tokenDatabaseProvider, p.a.a<EventReporter2> analyticsProvider, p.a.a<PushSubscriptionScheduler> pushSubscriberProvider, p.a.a<AccountsRetriever> accountsStorageProvider) {
        this.databaseProvider = databaseProvider;
        this.tokenDatabaseProvider = tokenDatabaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.pushSubscriberProvider = pushSubscriberProvider;
        this.accountsStorageProvider = accountsStorageProvider;
    }

    @Override
    public Object get() {
        DatabaseHelper databaseHelper = this.databaseProvider.get();
        return new TokensDropper(databaseHelper, this.tokenDatabaseProvider.get(), this.analyticsProvider.get(), this.pushSubscriberProvider.get(), this.accountsStorageProvider.get());
    }
}
