/*
 * Supplies GetDeviceCodeRequest.ResultTransformer instances, each built around the EventReporter
 * that the stored provider returns when get() runs.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.internal.analytics.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<GetDeviceCodeRequest.ResultTransformer> {

    public final Provider<EventReporter> eventReporterProvider;

    public SessionProviderFactory(Provider<EventReporter> eventReporterProvider) {
        super();
        this.eventReporterProvider = eventReporterProvider;
    }

    /**
     * Constructs a fresh transformer on every call; nothing is cached here.
     */
    @Override
    public GetDeviceCodeRequest.ResultTransformer get() {
        return new GetDeviceCodeRequest.ResultTransformer(this.eventReporterProvider.get());
    }
}
