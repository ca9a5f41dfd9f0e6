/*
 * Dagger factory that builds the FrontendClient for the production environment. Each get resolves
 * every provider, fetches the production credentials from the credentials provider, and passes
 * them to the client. The client also receives the environment, the base-URL dispatcher, the
 * context helper, the analytics helper, the locale region resolver and the application details.
 * Unlike the backend client, this one gets the environment value directly instead of a request
 * factory.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.FrontendClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TldClientFactory implements Factory {
  public final ModuleUtils networkModule;

  public final Provider<AppContextHelper> contextUtilsProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * The field is named tldResolver but supplies a LocaleRegionResolver, which the client receives
   * in that role.
   */
  public final Provider<LocaleRegionResolver> tldResolverProvider;

  public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;

  public final Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider;

  public final Provider<CredentialsProvider> masterCredentialsProviderProvider;

  public TldClientFactory(
      ModuleUtils networkModule,
      Provider<AppContextHelper> contextUtilsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LocaleRegionResolver> tldResolverProvider,
      Provider<BaseUrlDispatcher> baseUrlDispatcherProvider,
      Provider<ApplicationDetailsProvider> applicationDetailsProviderProvider,
      Provider<CredentialsProvider> masterCredentialsProviderProvider) {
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
    // The environment is fixed rather than injected, and the same value is used for the
    // credentials lookup and passed to the client, so the two always match.
    Environment environment = Environment.PRODUCTION;
    Credentials masterCredentials = masterCredentialsProvider.getCredentials(environment);
    // The argument order follows this constructor call, starting with the credentials and
    // environment. It differs from the order of the fields.
    return new FrontendClient(masterCredentials, environment, baseUrlDispatcher, contextUtils, analyticsHelper,
        tldResolver, applicationDetailsProvider);
  }
}
