/*
 * Gives the Dagger graph RoundaboutAccountProcessing built from the coroutine dispatchers, the
 * roundabout slab adapter and the auth reporter. The constructor stores their providers, and get()
 * is the only place they are asked.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.report.reporters.AuthReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RoundaboutAccountProcessing from what its providers hold at that moment.
 */
public final class RoundaboutAccountProcessing_Factory implements Factory {
  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
  public final Provider<RoundaboutSlabAdapter> adapterProvider;
  public final Provider<AuthReporter> reporterProvider;

  public RoundaboutAccountProcessing_Factory(Provider<CoroutineDispatchers> coroutineDispatchersProvider, Provider<RoundaboutSlabAdapter> adapterProvider, Provider<AuthReporter> reporterProvider) {
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.adapterProvider = adapterProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public Object get() {
    // The arguments are fetched left to right, so a provider that throws stops the call before the
    // later ones run and before any instance exists.
    return new RoundaboutAccountProcessing(coroutineDispatchersProvider.get(), adapterProvider.get(), reporterProvider.get());
  }
}
