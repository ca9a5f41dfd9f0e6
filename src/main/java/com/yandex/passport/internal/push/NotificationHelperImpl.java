/*
 * Builds a NotificationHelper for dependency injection from seven Providers, which cover an
 * Android Context, account lookup, two reporters, analytics and application details, and the
 * PushSubscriber. Each get() resolves all seven Providers and constructs a new NotificationHelper,
 * because this factory stores no built instance.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.report.reporters.PushReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelperImpl implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<AccountsRetriever> accountsRetrieverProvider;
    public final Provider<EventReporter2> eventReporterProvider;
    public final Provider<PushReporter> pushReporterProvider;
    public final Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider;
    public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;
    public final Provider<PushSubscriber> pushSubscriberProvider;

    /**
     * Only stores the Providers; nothing is resolved until get(), so creating the factory has no
     * side effects and causes no dependency cycle at construction time.
     */
    public NotificationHelperImpl(Provider<Context> provider, Provider<AccountsRetriever> provider2, Provider<EventReporter2> provider3, Provider<PushReporter> provider4, Provider<AnalyticalIdentifiersProvider> provider5, Provider<ApplicationDetailsProvider> provider6, Provider<PushSubscriber> provider7) {
        this.contextProvider = provider;
        this.accountsRetrieverProvider = provider2;
        this.eventReporterProvider = provider3;
        this.pushReporterProvider = provider4;
        this.analyticalIdentifiersProviderProvider = provider5;
        this.applicationDetailsProviderProvider = provider6;
        this.pushSubscriberProvider = provider7;
    }

    @Override
    public Object get() {
        // Arguments are resolved left to right in the order the NotificationHelper constructor
        // expects. Calling get() twice gives two separate helpers, even if the Providers return
        // shared dependencies.
        return new NotificationHelper((Context) this.contextProvider.get(), (AccountsRetriever) this.accountsRetrieverProvider.get(), (EventReporter2) this.eventReporterProvider.get(), (PushReporter) this.pushReporterProvider.get(), (AnalyticalIdentifiersProvider) this.analyticalIdentifiersProviderProvider.get(), (ApplicationDetailsProvider) this.applicationDetailsProviderProvider.get(), (PushSubscriber) this.pushSubscriberProvider.get());
    }
}
