/*
 * Builds a PushSubscriber for dependency injection. It draws on eight Providers covering the
 * subscribe and unsubscribe backend requests, push storage, account updates, MetricsService,
 * hashing, preferences and push reporting. Each get() resolves them all and returns a new
 * PushSubscriber. PushManager and NotificationHelper both take a PushSubscriber, so how many
 * subscribers exist depends on the Provider that wraps this factory.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.dao.PushDao;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.report.reporters.PushReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.util.Sha256Encoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSubscriberFactory implements Factory {

    public final Provider<PushSubscribeRequest> subscribeRequestProvider;
    public final Provider<PushUnsubscribeRequest> unsubscribeRequestProvider;
    public final Provider<PushDao> daoProvider;
    public final Provider<AccountsUpdater> accountsUpdaterProvider;
    /**
     * MetricsService is itself built by PushSubscriptionTimeDispatcherFactory from a Clock and
     * FlagResolverChain.
     */
    public final Provider<MetricsService> metricsServiceProvider;
    public final Provider<Sha256Encoder> sha256EncoderProvider;
    public final Provider<PreferenceStorage> preferenceStorageProvider;
    public final Provider<PushReporter> pushReporterProvider;

    /**
     * The Providers are kept unresolved. The backend request objects, storage and the rest are
     * created or fetched only when get() runs.
     */
    public PushSubscriberFactory(Provider<PushSubscribeRequest> provider, Provider<PushUnsubscribeRequest> provider2, Provider<PushDao> provider3, Provider<AccountsUpdater> provider4, Provider<MetricsService> provider5, Provider<Sha256Encoder> provider6, Provider<PreferenceStorage> provider7, Provider<PushReporter> provider8) {
        this.subscribeRequestProvider = provider;
        this.unsubscribeRequestProvider = provider2;
        this.daoProvider = provider3;
        this.accountsUpdaterProvider = provider4;
        this.metricsServiceProvider = provider5;
        this.sha256EncoderProvider = provider6;
        this.preferenceStorageProvider = provider7;
        this.pushReporterProvider = provider8;
    }

    @Override
    public Object get() {
        // Argument order follows the PushSubscriber constructor. Each Provider's get() is called
        // once per build, so a failure in any dependency stops construction here.
        return new PushSubscriber((PushSubscribeRequest) this.subscribeRequestProvider.get(), (PushUnsubscribeRequest) this.unsubscribeRequestProvider.get(), (PushDao) this.daoProvider.get(), (AccountsUpdater) this.accountsUpdaterProvider.get(), (MetricsService) this.metricsServiceProvider.get(), (Sha256Encoder) this.sha256EncoderProvider.get(), (PreferenceStorage) this.preferenceStorageProvider.get(), (PushReporter) this.pushReporterProvider.get());
    }
}
