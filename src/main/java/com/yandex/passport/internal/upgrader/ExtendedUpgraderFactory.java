/*
 * Dagger factory that assembles a GetUpgradeStatusUseCase from six providers: coroutine
 * dispatchers, account retriever, complete-status request, app context helper, StashUpdater and
 * action reporter. The factory holds no state besides these providers.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.report.reporters.ActionReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendedUpgraderFactory implements Factory {
    public final Provider<CoroutineDispatchers> coroutineProvider;
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<CompleteStatusRequest> rpcProvider;
    public final Provider<AppContextHelper> commonProvider;
    public final Provider<StashUpdater> stashUpdaterProvider;
    public final Provider<ActionReporter> reportersProvider;

    /**
     * The providers are stored in the order the use case's constructor takes them, and get reads
     * them in that same order.
     */
    public ExtendedUpgraderFactory(Provider<CoroutineDispatchers> coroutineProvider, Provider<AccountsRetriever> accountsProvider,
            Provider<CompleteStatusRequest> rpcProvider, Provider<AppContextHelper> commonProvider,
            Provider<StashUpdater> stashUpdaterProvider, Provider<ActionReporter> reportersProvider) {
        this.coroutineProvider = coroutineProvider;
        this.accountsProvider = accountsProvider;
        this.rpcProvider = rpcProvider;
        this.commonProvider = commonProvider;
        this.stashUpdaterProvider = stashUpdaterProvider;
        this.reportersProvider = reportersProvider;
    }

    @Override
    public Object get() {
        CoroutineDispatchers coroutineDispatchers = this.coroutineProvider.get();
        AccountsRetriever accountsRetriever = this.accountsProvider.get();
        CompleteStatusRequest completeStatusRequest = this.rpcProvider.get();
        AppContextHelper appContextHelper = this.commonProvider.get();
        StashUpdater stashUpdater = this.stashUpdaterProvider.get();
        ActionReporter actionReporter = this.reportersProvider.get();
        // Each call builds a new use case from the instances the providers return at that moment.
        return new GetUpgradeStatusUseCase(coroutineDispatchers, accountsRetriever, completeStatusRequest, appContextHelper, stashUpdater, actionReporter);
    }
}
