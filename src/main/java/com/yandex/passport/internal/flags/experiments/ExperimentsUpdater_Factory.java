/*
 * Dagger factory for ExperimentsUpdater, which gets the experiments holder, a clock, the
 * permission manager and the runner that does the background fetch.
 */
package com.yandex.passport.internal.flags.experiments;

import com.yandex.passport.common.Clock;
import com.yandex.passport.common.permission.PermissionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsUpdater from what its providers hold at that moment.
 */
public final class ExperimentsUpdater_Factory implements Factory {
  public final Provider<ExperimentsHolder> experimentsHolderProvider;
  public final Provider<Clock> clockProvider;
  public final Provider<PermissionManager> permissionManagerProvider;
  /**
   * The wildcard accepts a provider of any BackgroundRunner subclass, such as the ExperimentNb
   * that the enqueue performer factory builds.
   */
  public final Provider<? extends ExperimentsUpdater.BackgroundRunner> runnerProvider;

  public ExperimentsUpdater_Factory(Provider<ExperimentsHolder> experimentsHolderProvider, Provider<Clock> clockProvider, Provider<PermissionManager> permissionManagerProvider, Provider<? extends ExperimentsUpdater.BackgroundRunner> runnerProvider) {
    this.experimentsHolderProvider = experimentsHolderProvider;
    this.clockProvider = clockProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public Object get() {
    // Four providers are asked on each call, and the runner is passed last to match the
    // constructor.
    return new ExperimentsUpdater(experimentsHolderProvider.get(), clockProvider.get(), permissionManagerProvider.get(), runnerProvider.get());
  }
}
