/*
 * Supplies ExperimentsRequest.ResponseTransformer instances, which need no arguments. The provider
 * itself is shared through Holder.INSTANCE.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class ReporterOptionsProvider implements Factory<ExperimentsRequest.ResponseTransformer> {

    public static final class Holder {
        public static final com.yandex.passport.internal.network.backend.requests.ReporterOptionsProvider INSTANCE = new com.yandex.passport.internal.network.backend.requests.ReporterOptionsProvider();
    }

    public ReporterOptionsProvider() {
    }

    /**
     * Every call returns a newly constructed transformer instead of a cached one.
     */
    @Override
    public ExperimentsRequest.ResponseTransformer get() {
        return new ExperimentsRequest.ResponseTransformer();
    }
}
