package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import n.b.d;
import p.a.a;

/**
 * Unlike the other params factories, this takes no CommonBackendQuery. Reporter params come from
 * the config factory, an analytics helper and application details.
 */
public final class ReporterParamsFactory implements d {

    public final a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider;

    public final a<AnalyticsHelper> analyticsHelperProvider;

    public final a<ApplicationDetailsProvider> applicationDetailsProvider;

    public ReporterParamsFactory(a<com.yandex.passport.internal.network.BackendConfigFactory> configFactoryProvider, a<AnalyticsHelper> analyticsHelperProvider, a<ApplicationDetailsProvider> applicationDetailsProvider) {
        this.configFactoryProvider = configFactoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
    }

    /**
     * Returns a fresh ReporterParams on every call, typed as Object.
     */
    @Override
    public Object get() {
        return new ReporterRequest.ReporterParams(this.configFactoryProvider.get(), this.analyticsHelperProvider.get(), this.applicationDetailsProvider.get());
    }
}
