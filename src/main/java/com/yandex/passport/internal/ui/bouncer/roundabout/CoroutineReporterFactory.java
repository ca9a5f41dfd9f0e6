/*
 * Dagger factory that builds RoundaboutAccountProcessing from CoroutineDispatchers, a
 * RoundaboutSlabAdapter and an AuthReporter. The adapter type is the same one that RoundaboutView
 * receives, and each get() call creates a new processing object.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoroutineReporterFactory implements Factory {
    public final Provider<CoroutineDispatchers> dispatchersProvider;
    public final Provider<RoundaboutSlabAdapter> itemsProvider;
    public final Provider<AuthReporter> reporterProvider;

    public CoroutineReporterFactory(
            Provider<CoroutineDispatchers> dispatchersProvider,
            Provider<RoundaboutSlabAdapter> itemsProvider,
            Provider<AuthReporter> reporterProvider) {

        this.dispatchersProvider = dispatchersProvider;
        this.itemsProvider = itemsProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {

        // Dispatchers come first, then the adapter, then the reporter, matching the constructor
        // order; all three are resolved at call time.
        return new RoundaboutAccountProcessing(
                dispatchersProvider.get(),
                itemsProvider.get(),
                reporterProvider.get()
        );
    }
}
