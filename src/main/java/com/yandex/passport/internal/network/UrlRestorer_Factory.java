/*
 * Lets the DI graph create UrlRestorer on demand: the constructor stores providers of the context,
 * analytics helper, locale helper and application details, and get() resolves all four and passes
 * them to UrlRestorer's constructor in that same order.
 */
package com.yandex.passport.internal.network;

import android.content.Context;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.helper.LocaleContextHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new UrlRestorer from what its providers hold at that moment.
 */
public final class UrlRestorer_Factory implements Factory {
  public final Provider<Context> contextProvider;
  public final Provider<AnalyticsHelper> analyticsHelperProvider;
  public final Provider<LocaleContextHelper> localeHelperProvider;
  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public UrlRestorer_Factory(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LocaleContextHelper> localeHelperProvider, Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider) {
    this.contextProvider = contextProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
  }

  @Override
  public Object get() {
    // The context is what UrlRestorer reads the configuration from for the lang parameter, and the
    // application details give the app id and version passed to the analytics helper.
    return new UrlRestorer(contextProvider.get(), analyticsHelperProvider.get(), localeHelperProvider.get(), applicationDetailsProviderProvider.get());
  }
}
