package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.permission.PermissionManager;
import n.b.d;
import p.a.a;

public final class ExperimentsUpdaterProvider implements d {
    public final a<ExperimentsUpdater.BackgroundRunner> runnerProvider;
    public final a<ExperimentsHolder> experimentsProvider;
    public final a<Clock> clockProvider;
    public final a<PermissionManager> permissionProvider;

    /**
     * The runner comes last here though its field is declared first; get() keeps this parameter
     * order.
     */
    public ExperimentsUpdaterProvider(a<ExperimentsHolder> experiments, a<Clock> clock, a<PermissionManager> permission, a<ExperimentsUpdater.BackgroundRunner> runner) {
        this.experimentsProvider = experiments;
        this.clockProvider = clock;
        this.permissionProvider = permission;
        this.runnerProvider = runner;
    }

    @Override
    public ExperimentsUpdater get() {
        // Holder, clock, permissions and runner are fetched once per call and passed in
        // constructor order.
        return new ExperimentsUpdater(this.experimentsProvider.get(), this.clockProvider.get(), this.permissionProvider.get(), this.runnerProvider.get());
    }
}
