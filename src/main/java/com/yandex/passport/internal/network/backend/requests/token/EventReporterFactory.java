package com.yandex.passport.internal.network.backend.requests.token;

import com.yandex.passport.internal.analytics.EventReporter;

/**
 * Produces GetMasterTokenByCookieRequest.ResultTransformer, which is the only result transformer
 * built here that takes an EventReporter.
 */
public final class EventReporterFactory implements n.b.d {
    public final p.a.a<EventReporter> eventReporterProvider;

    public EventReporterFactory(p.a.a<EventReporter> eventReporterProvider) {
        this.eventReporterProvider = eventReporterProvider;
    }

    @Override
    public Object get() {
        return new GetMasterTokenByCookieRequest.ResultTransformer(this.eventReporterProvider.get());
    }
}
