package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.FrontendClient;

/**
 * Builds a new FrontendClient on each get() from freshly read providers.
 */
public final class TldClientFactory implements n.b.d {
  public final ModuleUtils networkModule;

  public final p.a.a<AppContextHelper> contextUtilsProvider;

  public final p.a.a<AnalyticsHelper> analyticsHelperProvider;

  public final p.a.a<LocaleRegionResolver> tldResolverProvider;

  public final p.a.a<BaseUrlDispatcher> baseUrlDispatcherProvider;

  public final p.a.a<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public final p.a.a<CredentialsProvider> masterCredentialsProviderProvider;

  public TldClientFactory(
      ModuleUtils networkModule,
      p.a.a<AppContextHelper> contextUtilsProvider,
      p.a.a<AnalyticsHelper> analyticsHelperProvider,
      p.a.a<LocaleRegionResolver> tldResolverProvider,
      p.a.a<BaseUrlDispatcher> baseUrlDispatcherProvider,
      p.a.a<ApplicationDetailsProvider> applicationDetailsProviderProvider,
      p.a.a<CredentialsProvider> masterCredentialsProviderProvider) {
    this.networkModule = networkModule;
    this.contextUtilsProvider = contextUtilsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.tldResolverProvider = tldResolverProvider;
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
    this.masterCredentialsProviderProvider = masterCredentialsProviderProvider;
  }

  @Override
  public Object get() {
    AppContextHelper contextUtils = contextUtilsProvider.get();
    AnalyticsHelper analyticsHelper = analyticsHelperProvider.get();
    LocaleRegionResolver tldResolver = tldResolverProvider.get();
    BaseUrlDispatcher baseUrlDispatcher = baseUrlDispatcherProvider.get();
    ApplicationDetailsProvider applicationDetailsProvider = applicationDetailsProviderProvider.get();
    CredentialsProvider masterCredentialsProvider = masterCredentialsProviderProvider.get();
    // Fixed to PRODUCTION. The same value is passed to FrontendClient and used to pick the
    // credentials, so the two always agree.
    Environment environment = Environment.PRODUCTION;
    AccountInfo masterCredentials = masterCredentialsProvider.getCredentials(environment);
    // Argument order follows the FrontendClient constructor: credentials first, then the
    // environment, then the dispatcher.
    return new FrontendClient(masterCredentials, environment, baseUrlDispatcher, contextUtils, analyticsHelper,
        tldResolver, applicationDetailsProvider);
  }
}
