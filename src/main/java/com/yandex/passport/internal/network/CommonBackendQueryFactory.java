/*
 * Lets the DI graph create CommonBackendQuery on demand: the constructor only stores providers of
 * the analytical identifiers and application details, and get() resolves both and passes them in
 * that order.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new CommonBackendQuery from what its providers hold at that moment.
 */
public final class CommonBackendQueryFactory implements Factory {
  public final Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider;
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public CommonBackendQueryFactory(Provider<AnalyticalIdentifiersProvider> analyticalIdentifiersProviderProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider) {
    this.analyticalIdentifiersProviderProvider = analyticalIdentifiersProviderProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
  }

  @Override
  public Object get() {
    // The providers are resolved here rather than in the constructor; the built query then fetches
    // fresh identifiers on each execute call, not once at build time.
    return new CommonBackendQuery(analyticalIdentifiersProviderProvider.get(), applicationDetailsProviderProvider.get());
  }
}
