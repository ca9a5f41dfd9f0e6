/*
 * Dagger factory that builds the BackendClient for the production environment. On each get it
 * resolves every provider. It builds a NetworkRequestFactory from the fixed environment and the
 * base-URL dispatcher, and asks the credentials provider for that environment's credentials. These
 * pieces go into the client together with the HTTP client, parser, reporter and helpers. The
 * environment value is shared by both the request factory and the credentials lookup, so requests
 * and credentials always target the same environment.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsLogger;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.requester.NetworkRequestFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class NetworkClientFactory implements Factory {
  /**
   * Kept from construction; get does not use it.
   */
  public final ModuleUtils networkModule;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;

  public final Provider<BackendParser> backendParserProvider;

  /**
   * The field is named backendReporter, but it supplies an AnalyticsLogger, which is passed to the
   * client in the reporter position.
   */
  public final Provider<AnalyticsLogger> backendReporterProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<AppContextHelper> contextUtilsProvider;

  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public final Provider<CredentialsProvider> masterCredentialsProviderProvider;

  public NetworkClientFactory(
      ModuleUtils networkModule,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BaseUrlDispatcher> baseUrlDispatcherProvider,
      Provider<BackendParser> backendParserProvider,
      Provider<AnalyticsLogger> backendReporterProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppContextHelper> contextUtilsProvider,
      Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider,
      Provider<CredentialsProvider> masterCredentialsProviderProvider) {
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
    OkHttpClient okHttpClient = okHttpClientProvider.get();
    BaseUrlDispatcher baseUrlDispatcher = baseUrlDispatcherProvider.get();
    BackendParser backendParser = backendParserProvider.get();
    AnalyticsLogger backendReporter = backendReporterProvider.get();
    AnalyticsHelper analyticsHelper = analyticsHelperProvider.get();
    AppContextHelper contextUtils = contextUtilsProvider.get();
    ApplicationDetailsProvider applicationDetailsProvider = applicationDetailsProviderProvider.get();
    CredentialsProvider masterCredentialsProvider = masterCredentialsProviderProvider.get();
    // The environment is fixed here, not injected, so every client from this factory targets
    // production whatever the providers return.
    Environment environment = Environment.PRODUCTION;
    // A new request factory is created on each get instead of being injected, so it is never
    // shared between clients built by this factory.
    NetworkRequestFactory requestFactory = new NetworkRequestFactory(environment, baseUrlDispatcher);
    // Credentials are looked up again on every get using the same environment as the request
    // factory, so the two cannot disagree.
    Credentials masterCredentials = masterCredentialsProvider.getCredentials(environment);
    return new BackendClient(okHttpClient, requestFactory, masterCredentials, backendParser, backendReporter,
        analyticsHelper, contextUtils, applicationDetailsProvider);
  }
}
