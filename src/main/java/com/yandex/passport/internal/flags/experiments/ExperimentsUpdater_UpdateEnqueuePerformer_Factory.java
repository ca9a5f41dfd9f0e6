/*
 * Dagger factory for ExperimentNb, the BackgroundRunner subclass that ExperimentsUpdater_Factory
 * can take through its wildcard runner provider.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.Context;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new enqueue performer of the experiments update (ExperimentsUpdater.ExperimentNb)
 * from what its providers hold at that moment.
 */
public final class ExperimentsUpdater_UpdateEnqueuePerformer_Factory implements Factory {
  /**
   * Context, scopes and dispatchers are passed straight up to BackgroundRunner, which keeps them
   * as public properties.
   */
  public final Provider<Context> contextProvider;
  /**
   * CoroutineScopes supplies the application's background scope that the update runs in.
   */
  public final Provider<CoroutineScopes> coroutineScopesProvider;
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public ExperimentsUpdater_UpdateEnqueuePerformer_Factory(Provider<Context> contextProvider, Provider<CoroutineScopes> coroutineScopesProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopesProvider = coroutineScopesProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public Object get() {
    // The arguments go in BackgroundRunner's order: context, then scopes, then dispatchers.
    // ExperimentNb adds none of its own.
    return new ExperimentsUpdater.ExperimentNb(contextProvider.get(), coroutineScopesProvider.get(), coroutineDispatchersProvider.get());
  }
}
