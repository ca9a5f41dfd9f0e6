package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.requester.NetworkRequestFactory;

/**
 * Builds a new BackendClient on every get(). Every provider is asked again each time, and nothing
 * is cached here.
 */
public final class NetworkClientFactory implements n.b.d {
  public final ModuleUtils networkModule;

  public final p.a.a<s.d0> okHttpClientProvider;

  public final p.a.a<BaseUrlDispatcher> baseUrlDispatcherProvider;

  public final p.a.a<BackendParser> backendParserProvider;

  public final p.a.a<AnalyticsLogger> backendReporterProvider;

  public final p.a.a<AnalyticsHelper> analyticsHelperProvider;

  public final p.a.a<AppContextHelper> contextUtilsProvider;

  public final p.a.a<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public final p.a.a<CredentialsProvider> masterCredentialsProviderProvider;

  public NetworkClientFactory(
      ModuleUtils networkModule,
      p.a.a<s.d0> okHttpClientProvider,
      p.a.a<BaseUrlDispatcher> baseUrlDispatcherProvider,
      p.a.a<BackendParser> backendParserProvider,
      p.a.a<AnalyticsLogger> backendReporterProvider,
      p.a.a<AnalyticsHelper> analyticsHelperProvider,
      p.a.a<AppContextHelper> contextUtilsProvider,
      p.a.a<ApplicationDetailsProvider> applicationDetailsProviderProvider,
      p.a.a<CredentialsProvider> masterCredentialsProviderProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
    this.backendParserProvider = backendParserProvider;
    this.backendReporterProvider = backendReporterProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.contextUtilsProvider = contextUtilsProvider;
    this.applicationDetailsProviderProvider = applicationDetailsProviderProvider;
    this.masterCredentialsProviderProvider = masterCredentialsProviderProvider;
  }

  @Override
  public Object get() {
    s.d0 okHttpClient = okHttpClientProvider.get();
    BaseUrlDispatcher baseUrlDispatcher = baseUrlDispatcherProvider.get();
    BackendParser backendParser = backendParserProvider.get();
    AnalyticsLogger backendReporter = backendReporterProvider.get();
    AnalyticsHelper analyticsHelper = analyticsHelperProvider.get();
    AppContextHelper contextUtils = contextUtilsProvider.get();
    ApplicationDetailsProvider applicationDetailsProvider = applicationDetailsProviderProvider.get();
    CredentialsProvider masterCredentialsProvider = masterCredentialsProviderProvider.get();
    // The environment is fixed to PRODUCTION. The same value feeds both the request factory and
    // the credentials lookup, so requests and credentials refer to one environment. Changing it in
    // only one place would mix the two.
    Environment environment = Environment.PRODUCTION;
    NetworkRequestFactory requestFactory = new NetworkRequestFactory(environment, baseUrlDispatcher);
    // The credentials are looked up for this environment and passed unchanged to BackendClient.
    AccountInfo masterCredentials = masterCredentialsProvider.getCredentials(environment);
    // Argument order follows the BackendClient constructor, not the order in which the providers
    // are read.
    return new BackendClient(okHttpClient, requestFactory, masterCredentials, backendParser, backendReporter,
        analyticsHelper, contextUtils, applicationDetailsProvider);
  }
}
