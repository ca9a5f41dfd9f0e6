/*
 * Hands RequestMagicLinkParamsCommandPerformer instances to the injection graph, pairing the
 * passport properties with an analytics helper. Both are fetched from their providers on every
 * get() call.
 */
package com.yandex.passport.internal.sloth.performers;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new RequestMagicLinkParamsCommandPerformer from what its providers hold at that moment.
 */
public final class RequestMagicLinkParamsCommandPerformer_Factory implements Factory {
  public final Provider<PassportProperties> propertiesProvider;
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public RequestMagicLinkParamsCommandPerformer_Factory(Provider<PassportProperties> propertiesProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.propertiesProvider = propertiesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public Object get() {
    // The properties go first and the analytics helper second, as the constructor expects. The two
    // types differ, so a swap fails to compile. The return is typed Object.
    return new RequestMagicLinkParamsCommandPerformer(propertiesProvider.get(), analyticsHelperProvider.get());
  }
}
