/*
 * Dagger factory that builds a GetMasterTokenByCookieRequest.ResultTransformer, handing it the
 * EventReporter taken from the injected provider.
 */
package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.analytics.EventReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventReporterFactory implements Factory {
    public final Provider<EventReporter> eventReporterProvider;

    public EventReporterFactory(Provider<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public Object get() {
        // A new transformer is created on each call, with the reporter fetched from the provider
        // at that moment.
        return new GetMasterTokenByCookieRequest.ResultTransformer(this.eventReporterProvider.get());
    }
}
