/*
 * Dagger factory that builds an ExperimentsUpdater from the ExperimentsHolder, a Clock, a
 * PermissionManager and a BackgroundRunner. The runner type is built by
 * ExperimentsUpdaterBackgroundRunnerProvider, so an updater depends on a Context and coroutine
 * scopes and dispatchers.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.permission.PermissionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExperimentsUpdaterProvider implements Factory {
    public final Provider<ExperimentsUpdater.BackgroundRunner> runnerProvider;
    public final Provider<ExperimentsHolder> experimentsProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<PermissionManager> permissionProvider;

    public ExperimentsUpdaterProvider(Provider<ExperimentsHolder> experiments, Provider<Clock> clock, Provider<PermissionManager> permission, Provider<ExperimentsUpdater.BackgroundRunner> runner) {
        this.experimentsProvider = experiments;
        this.clockProvider = clock;
        this.permissionProvider = permission;
        this.runnerProvider = runner;
    }

    @Override
    public ExperimentsUpdater get() {
        // The runner is passed last, matching the updater's constructor order.
        return new ExperimentsUpdater(this.experimentsProvider.get(), this.clockProvider.get(), this.permissionProvider.get(), this.runnerProvider.get());
    }
}
