/*
 * Dagger factory that assembles a RoundaboutSlab from seven dependencies. LogoBinder, AnchorItem,
 * RoundaboutBottomSheet and RoundaboutAccountProcessing are types that other factories in this
 * package also construct. Every provider is resolved only inside get(), and each call creates a
 * new slab.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BouncerRoundaboutFactory implements Factory {
    /**
     * Typed to BouncerActivity, not plain Activity as in the sibling factories, so the slab
     * receives the concrete bouncer screen.
     */
    public final Provider<BouncerActivity> activityProvider;
    public final Provider<LogoBinder> controllerProvider;
    public final Provider<AnchorItem> anchorProvider;
    public final Provider<RoundaboutBottomSheet> navigatorProvider;
    /**
     * Supplies the RoundaboutAccountProcessing instance, which CoroutineReporterFactory builds
     * from dispatchers, the slab adapter and the reporter.
     */
    public final Provider<RoundaboutAccountProcessing> coordinatorProvider;
    public final Provider<BouncerWishSource> bouncerStateProvider;
    public final Provider<AuthReporter> reporterProvider;

    public BouncerRoundaboutFactory(
            Provider<BouncerActivity> activityProvider,
            Provider<LogoBinder> controllerProvider,
            Provider<AnchorItem> anchorProvider,
            Provider<RoundaboutBottomSheet> navigatorProvider,
            Provider<RoundaboutAccountProcessing> coordinatorProvider,
            Provider<BouncerWishSource> bouncerStateProvider,
            Provider<AuthReporter> reporterProvider) {

        this.activityProvider = activityProvider;
        this.controllerProvider = controllerProvider;
        this.anchorProvider = anchorProvider;
        this.navigatorProvider = navigatorProvider;
        this.coordinatorProvider = coordinatorProvider;
        this.bouncerStateProvider = bouncerStateProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public Object get() {

        // Arguments follow the RoundaboutSlab constructor order exactly; reordering two providers
        // of different types would fail to compile.
        return new RoundaboutSlab(
                activityProvider.get(),
                controllerProvider.get(),
                anchorProvider.get(),
                navigatorProvider.get(),
                coordinatorProvider.get(),
                bouncerStateProvider.get(),
                reporterProvider.get()
        );
    }
}
