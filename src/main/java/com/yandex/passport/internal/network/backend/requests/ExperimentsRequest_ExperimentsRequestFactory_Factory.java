/*
 * Builds ExperimentsRequest.ExperimentsRequestFactory instances from a BackendConfigFactory, an
 * AnalyticsHelper and an ApplicationDetailsProvider. Unlike the other RequestFactory factories
 * here, it takes no CommonBackendQuery and draws on analytics and application details instead. All
 * three providers are resolved on each get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.network.BackendConfigFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new ExperimentsRequest.ExperimentsRequestFactory from what its providers hold at that moment.
 */
public final class ExperimentsRequest_ExperimentsRequestFactory_Factory implements Factory {
  /**
   * Typed BackendConfigFactory despite its name; its value goes in first.
   */
  public final Provider<BackendConfigFactory> requestCreatorProvider;
  public final Provider<AnalyticsHelper> analyticsHelperProvider;
  /**
   * Yields the ApplicationDetailsProvider passed third to the ExperimentsRequestFactory
   * constructor.
   */
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public ExperimentsRequest_ExperimentsRequestFactory_Factory(Provider<BackendConfigFactory> requestCreatorProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider) {
    this.requestCreatorProvider = requestCreatorProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
  }

  @Override
  public Object get() {
    // The three providers are queried in the order written, and an exception from any of them
    // leaves get() without a result.
    return new ExperimentsRequest.ExperimentsRequestFactory(requestCreatorProvider.get(), analyticsHelperProvider.get(), applicationDetailsProviderProvider.get());
  }
}
