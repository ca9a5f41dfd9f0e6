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

/**
 * Builds a PersonProfileHelper from ten dependencies. All ten parameter types differ, so passing
 * two of them in swapped positions fails to compile rather than miswiring.
 */
public final class ManagerFactory implements n.b.d {
    public final p.a.a<AccountSynchronizer> accountsManagerProvider;
    public final p.a.a<AccountsRetriever> accountsProvider;
    public final p.a.a<EventReporter2> analyticsProvider;
    public final p.a.a<ApiEnvironmentRegistry> clientChooserProvider;
    public final p.a.a<Clock> commonProvider;
    public final p.a.a<Context> contextProvider;
    public final p.a.a<DiagnosticReporter> reportersProvider;
    public final p.a.a<AuthXTokenRequest> requestsProvider;
    public final p.a.a<AppContextHelper> settingsProvider;
    public final p.a.a<PreferenceStorage> storageProvider;

    /**
     * Parameter order here is the same order the helper constructor expects in get().
     */
    public ManagerFactory(p.a.a<Context> contextProvider, p.a.a<AccountsRetriever> accountsProvider, p.a.a<ApiEnvironmentRegistry> clientChooserProvider, p.a.a<AccountSynchronizer> accountsManagerProvider, p.a.a<PreferenceStorage> storageProvider, p.a.a<Clock> commonProvider, p.a.a<AppContextHelper> settingsProvider, p.a.a<EventReporter2> analyticsProvider, p.a.a<AuthXTokenRequest> requestsProvider, p.a.a<DiagnosticReporter> reportersProvider) {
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
        // Each call fetches all ten dependencies again and constructs a new PersonProfileHelper.
        // No instance is shared between calls.
        return new PersonProfileHelper(this.contextProvider.get(), this.accountsProvider.get(), this.clientChooserProvider.get(), this.accountsManagerProvider.get(), this.storageProvider.get(), this.commonProvider.get(), this.settingsProvider.get(), this.analyticsProvider.get(), this.requestsProvider.get(), this.reportersProvider.get());
    }
}
