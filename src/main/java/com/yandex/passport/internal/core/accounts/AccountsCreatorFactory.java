/*
 * Despite its name, this factory builds an AccountRemover. Each get() call draws a Context, an
 * AccountsManager, an AccountsUpdater and an EventReporter2 from four providers and passes them
 * on.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountsCreatorFactory implements Factory {
    public final Provider<Context> contextProvider;

    public AccountsCreatorFactory(Provider<Context> contextProvider, Provider<AccountsManager> tokenProvider, Provider<AccountsUpdater> helperProvider, Provider<EventReporter2> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.tokenProvider = tokenProvider;
        this.helperProvider = helperProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        AccountsManager accountsManager = this.tokenProvider.get();
        AccountsUpdater accountsUpdater = this.helperProvider.get();
        EventReporter2 eventReporter = this.analyticsProvider.get();
        // Only the eventReporter field of the EventReporter2 reaches the remover, not the object
        // itself. Because that field is read here, a null EventReporter2 from the provider throws
        // a NullPointerException on this line.
        return new AccountRemover(context, accountsManager, accountsUpdater, eventReporter.eventReporter);
    }

    public final Provider<AccountsManager> tokenProvider;
    public final Provider<AccountsUpdater> helperProvider;
    public final Provider<EventReporter2> analyticsProvider;
}
