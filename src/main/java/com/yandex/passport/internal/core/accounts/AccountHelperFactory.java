/*
 * Builds an AccountsSaver from an AccountsUpdater, an AccountsManager and an EventReporter2. Each
 * of the three is drawn from its own provider on every get() call.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.analytics.EventReporter2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountHelperFactory implements Factory {
    public final Provider<AccountsUpdater> helperProvider;

    /**
     * The field names do not match their types: tokenProvider supplies the AccountsManager and
     * helperProvider supplies the AccountsUpdater.
     */
    public AccountHelperFactory(Provider<AccountsUpdater> helperProvider, Provider<AccountsManager> tokenProvider, Provider<EventReporter2> analyticsProvider) {
        this.helperProvider = helperProvider;
        this.tokenProvider = tokenProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        AccountsUpdater accountsUpdater = this.helperProvider.get();
        AccountsManager accountsManager = this.tokenProvider.get();
        EventReporter2 eventReporter = this.analyticsProvider.get();
        // The arguments go in updater, manager, reporter order.
        return new AccountsSaver(accountsUpdater, accountsManager, eventReporter);
    }

    public final Provider<AccountsManager> tokenProvider;
    public final Provider<EventReporter2> analyticsProvider;
}
