package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.report.reporters.AuthReporter;

public final class CoroutineReporterFactory implements n.b.d {
    public final p.a.a<CoroutineDispatchers> dispatchersProvider;
    public final p.a.a<RoundaboutSlabAdapter> itemsProvider;
    public final p.a.a<AuthReporter> reporterProvider;

    public CoroutineReporterFactory(
            p.a.a<CoroutineDispatchers> dispatchersProvider,
            p.a.a<RoundaboutSlabAdapter> itemsProvider,
            p.a.a<AuthReporter> reporterProvider) {

        this.dispatchersProvider = dispatchersProvider;
        this.itemsProvider = itemsProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {

        // Each call resolves its own RoundaboutSlabAdapter through itemsProvider. Whether this
        // adapter is shared with RoundaboutView depends on how that provider is set up.
        return new RoundaboutAccountProcessing(
                dispatchersProvider.get(),
                itemsProvider.get(),
                reporterProvider.get()
        );
    }
}
