/*
 * Dagger factory that assembles a PersonProfileHelper from ten providers. The constructor stores
 * each provider under a field whose name often differs from its type. Every get() resolves all ten
 * and calls the helper's constructor, so each call yields a separate helper built from whatever
 * the providers hand back at that moment.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;
import com.yandex.passport.internal.network.client.ApiEnvironmentRegistry;
import com.yandex.passport.internal.report.reporters.DiagnosticReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManagerFactory implements Factory {
    /**
     * The fields are set once in the constructor and only read in get().
     */
    public final Provider<AccountSynchronizer> accountsManagerProvider;
    public final Provider<AccountsRetriever> accountsProvider;
    public final Provider<EventReporter2> analyticsProvider;
    public final Provider<ApiEnvironmentRegistry> clientChooserProvider;
    public final Provider<Clock> commonProvider;
    public final Provider<Context> contextProvider;
    public final Provider<DiagnosticReporter> reportersProvider;
    public final Provider<AuthXTokenRequest> requestsProvider;
    public final Provider<AppContextHelper> settingsProvider;
    public final Provider<PreferenceStorage> storageProvider;

    /**
     * The parameter order matches the argument order get() uses for PersonProfileHelper, not the
     * order in which the fields are declared.
     */
    public ManagerFactory(Provider<Context> contextProvider, Provider<AccountsRetriever> accountsProvider, Provider<ApiEnvironmentRegistry> clientChooserProvider, Provider<AccountSynchronizer> accountsManagerProvider, Provider<PreferenceStorage> storageProvider, Provider<Clock> commonProvider, Provider<AppContextHelper> settingsProvider, Provider<EventReporter2> analyticsProvider, Provider<AuthXTokenRequest> requestsProvider, Provider<DiagnosticReporter> reportersProvider) {
        this.contextProvider = contextProvider;
        this.accountsProvider = accountsProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsManagerProvider = accountsManagerProvider;
        this.storageProvider = storageProvider;
        this.commonProvider = commonProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.requestsProvider = requestsProvider;
        this.reportersProvider = reportersProvider;
    }

    @Override
    public Object get() {
        // Arguments are passed by position, so go by type when editing: settingsProvider holds the
        // AppContextHelper, analyticsProvider the EventReporter2, requestsProvider the
        // AuthXTokenRequest, reportersProvider the DiagnosticReporter and accountsManagerProvider
        // the AccountSynchronizer.
        return new PersonProfileHelper(this.contextProvider.get(), this.accountsProvider.get(), this.clientChooserProvider.get(), this.accountsManagerProvider.get(), this.storageProvider.get(), this.commonProvider.get(), this.settingsProvider.get(), this.analyticsProvider.get(), this.requestsProvider.get(), this.reportersProvider.get());
    }
}
