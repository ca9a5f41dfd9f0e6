/*
 * Builds ExperimentsRequest.ExperimentsRequestFactory, the params type ReporterRequestFactory
 * consumes. Unlike the other params factories it takes no CommonBackendQuery. Its inputs are the
 * backend config factory, an AnalyticsHelper and an ApplicationDetailsProvider, each fetched from
 * its provider per get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReporterParamsFactory implements Factory {

    public final Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final Provider<AnalyticsHelper> analyticsHelperProvider;

    public final Provider<ApplicationDetailsProvider> applicationDetailsProvider;

    public ReporterParamsFactory(Provider<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ApplicationDetailsProvider> applicationDetailsProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
    }

    @Override
    public Object get() {
        // Each call constructs a new ExperimentsRequestFactory, with provider order matching the
        // constructor order: config, analytics, application details.
        return new ExperimentsRequest.ExperimentsRequestFactory(this.configFactoryProvider.get(), this.analyticsHelperProvider.get(), this.applicationDetailsProvider.get());
    }
}
