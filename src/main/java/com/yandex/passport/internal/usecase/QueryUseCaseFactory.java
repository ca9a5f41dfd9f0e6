/*
 * Builds a SetCurrentAccountUseCase from providers for dispatchers, an AccountsRetriever, a
 * CurrentAccountManager and an EventReporter2. All four are resolved only when get() runs.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QueryUseCaseFactory implements Factory {
    /**
     * accountsProvider (AccountsRetriever) and accountProvider (CurrentAccountManager) differ by
     * one letter. Their Provider types differ, so mixing them up fails to compile rather than
     * wiring the wrong object.
     */
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<EventReporter2> analyticsProvider;
    public final Provider<CurrentAccountManager> accountProvider;
    public final Provider<CoroutineDispatchers> coroutineProvider;

    public QueryUseCaseFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<AccountsRetriever> accountsProvider, Provider<CurrentAccountManager> accountProvider, Provider<EventReporter2> analyticsProvider) {
        this.coroutineProvider = coroutineProvider;
        this.accountsProvider = accountsProvider;
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        // Argument order follows the use case's constructor: the retriever second, the manager
        // third and the reporter last.
        return new SetCurrentAccountUseCase(this.coroutineProvider.get(), this.accountsProvider.get(), this.accountProvider.get(), this.analyticsProvider.get());
    }
}
