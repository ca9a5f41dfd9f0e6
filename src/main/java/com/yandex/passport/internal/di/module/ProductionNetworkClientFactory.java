/*
 * Builds a BackendClient for the TEAM_PRODUCTION environment. get() pulls nine dependencies from
 * their providers and null-checks them and the network module. It then derives two
 * environment-specific pieces: a NetworkRequestFactory made from the environment and the base URL
 * dispatcher, and the master credentials looked up for the same environment. These two, together
 * with the OkHttp client, parser, reporter, analytics helper, context helper and application
 * details, go into a new client on each call. RcNetworkClientFactory and
 * TestingNetworkClientFactory repeat these environment-specific steps with their own environment.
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
import com.yandex.passport.internal.properties.PassportProperties;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductionNetworkClientFactory implements Factory {
   /**
    * Held only so get() can check it for null; the client is built without it.
    */
   public final ModuleUtils networkModule;
   public final Provider<OkHttpClient> okHttpClientProvider;
   public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
   public final Provider<BackendParser> backendParserProvider;
   /**
    * Supplies the AnalyticsLogger that the client receives in its backend reporter argument
    * position.
    */
   public final Provider<AnalyticsLogger> backendReporterProvider;
   public final Provider<AnalyticsHelper> analyticsHelperProvider;
   public final Provider<AppContextHelper> contextUtilsProvider;
   public final Provider<PassportProperties> propertiesProvider;
   public final Provider<ApplicationDetailsProvider> applicationDetailsProvider;
   /**
    * Asked for credentials with the same environment value that builds the request factory, so
    * requests and credentials refer to one environment.
    */
   public final Provider<CredentialsProvider> masterCredentialsProvider;

   public ProductionNetworkClientFactory(ModuleUtils networkModule, Provider<OkHttpClient> provider, Provider<BaseUrlDispatcher> provider2, Provider<BackendParser> provider3, Provider<AnalyticsLogger> provider4, Provider<AnalyticsHelper> provider5, Provider<AppContextHelper> provider6, Provider<PassportProperties> provider7, Provider<ApplicationDetailsProvider> provider8, Provider<CredentialsProvider> provider9) {
      this.networkModule = networkModule;
      this.okHttpClientProvider = provider;
      this.baseUrlDispatcherProvider = provider2;
      this.backendParserProvider = provider3;
      this.backendReporterProvider = provider4;
      this.analyticsHelperProvider = provider5;
      this.contextUtilsProvider = provider6;
      this.propertiesProvider = provider7;
      this.applicationDetailsProvider = provider8;
      this.masterCredentialsProvider = provider9;
   }

   @Override
   public Object get() {
      ModuleUtils module = this.networkModule;
      OkHttpClient okHttpClient = this.okHttpClientProvider.get();
      BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcherProvider.get();
      BackendParser backendParser = this.backendParserProvider.get();
      AnalyticsLogger backendReporter = this.backendReporterProvider.get();
      AnalyticsHelper analyticsHelper = this.analyticsHelperProvider.get();
      AppContextHelper contextUtils = this.contextUtilsProvider.get();
      PassportProperties properties = this.propertiesProvider.get();
      ApplicationDetailsProvider applicationDetails = this.applicationDetailsProvider.get();
      CredentialsProvider credentialsProvider = this.masterCredentialsProvider.get();
      // Every provider has already been called by this point, so a null module or dependency is
      // reported only after all nine values were fetched.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Intrinsics.checkNotNullParameter(baseUrlDispatcher, "baseUrlDispatcher");
      Intrinsics.checkNotNullParameter(backendParser, "backendParser");
      Intrinsics.checkNotNullParameter(backendReporter, "backendReporter");
      Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
      Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
      Intrinsics.checkNotNullParameter(properties, "properties");
      Intrinsics.checkNotNullParameter(applicationDetails, "applicationDetailsProvider");
      Intrinsics.checkNotNullParameter(credentialsProvider, "masterCredentialsProvider");
      // One local feeds both the request factory and the credential lookup. Changing it here
      // switches both together, while setting them separately could pair requests for one
      // environment with credentials of another.
      Environment environment = Environment.TEAM_PRODUCTION;
      Intrinsics.checkNotNullExpressionValue(environment, "TEAM_PRODUCTION");
      NetworkRequestFactory requestFactory = new NetworkRequestFactory(environment, baseUrlDispatcher);
      Intrinsics.checkNotNullExpressionValue(environment, "TEAM_PRODUCTION");
      Credentials masterCredentials = credentialsProvider.getCredentials(environment);
      // Each call constructs a new client. Whether the OkHttp client and the other collaborators
      // are shared between calls depends on how their own providers are scoped.
      return new BackendClient(okHttpClient, requestFactory, masterCredentials, backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetails);
   }
}
