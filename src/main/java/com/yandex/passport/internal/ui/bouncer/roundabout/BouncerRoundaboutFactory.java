package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.report.reporters.AuthReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

/**
 * Assembles RoundaboutSlab from seven providers. The fields are listed in constructor order so the
 * positional call below stays aligned.
 */
public final class BouncerRoundaboutFactory implements n.b.d {
    public final p.a.a<BouncerActivity> activityProvider;
    public final p.a.a<LogoBinder> controllerProvider;
    public final p.a.a<AnchorItem> anchorProvider;
    public final p.a.a<RoundaboutBottomSheet> navigatorProvider;
    public final p.a.a<RoundaboutAccountProcessing> coordinatorProvider;
    public final p.a.a<BouncerWishSource> bouncerStateProvider;
    public final p.a.a<AuthReporter> reporterProvider;

    public BouncerRoundaboutFactory(
            p.a.a<BouncerActivity> activityProvider,
            p.a.a<LogoBinder> controllerProvider,
            p.a.a<AnchorItem> anchorProvider,
            p.a.a<RoundaboutBottomSheet> navigatorProvider,
            p.a.a<RoundaboutAccountProcessing> coordinatorProvider,
            p.a.a<BouncerWishSource> bouncerStateProvider,
            p.a.a<AuthReporter> reporterProvider) {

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

        // All seven providers are resolved on each call, in this order. The types all differ, so a
        // wrong argument order fails to compile instead of silently miswiring.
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
