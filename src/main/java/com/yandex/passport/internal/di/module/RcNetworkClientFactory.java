/*
 * Builds a BackendClient for Environment.RC. get() pulls eight dependencies from their providers
 * and null-checks them and the network module. It then creates a NetworkRequestFactory for RC with
 * the base URL dispatcher and looks up the master credentials for RC. Both go, together with the
 * OkHttp client, parser, reporter, analytics helper, context helper and application details, into
 * a new client on each call. Unlike the production and testing variants, this factory takes no
 * PassportProperties provider.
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
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

import java.util.Objects;

import javax.inject.Provider;

public final class RcNetworkClientFactory implements Factory {
   /**
    * Present only for the null check in get().
    */
   public final ModuleUtils networkModule;
   public final Provider<OkHttpClient> okHttpClientProvider;
   public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
   public final Provider<BackendParser> backendParserProvider;
   /**
    * Provides the AnalyticsLogger handed to the client as its backend reporter.
    */
   public final Provider<AnalyticsLogger> backendReporterProvider;
   public final Provider<AnalyticsHelper> analyticsHelperProvider;
   public final Provider<AppContextHelper> contextUtilsProvider;
   public final Provider<ApplicationDetailsProvider> applicationDetailsProvider;
   /**
    * Stored as credentialsProvider but read into a local named masterCredentialsProvider; the
    * check message uses the local's name.
    */
   public final Provider<CredentialsProvider> credentialsProvider;

   public RcNetworkClientFactory(ModuleUtils networkModule, Provider<OkHttpClient> provider, Provider<BaseUrlDispatcher> provider2, Provider<BackendParser> provider3, Provider<AnalyticsLogger> provider4, Provider<AnalyticsHelper> provider5, Provider<AppContextHelper> provider6, Provider<ApplicationDetailsProvider> provider7, Provider<CredentialsProvider> provider8) {
      this.networkModule = networkModule;
      this.okHttpClientProvider = provider;
      this.baseUrlDispatcherProvider = provider2;
      this.backendParserProvider = provider3;
      this.backendReporterProvider = provider4;
      this.analyticsHelperProvider = provider5;
      this.contextUtilsProvider = provider6;
      this.applicationDetailsProvider = provider7;
      this.credentialsProvider = provider8;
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
      ApplicationDetailsProvider applicationDetails = this.applicationDetailsProvider.get();
      CredentialsProvider masterCredentialsProvider = this.credentialsProvider.get();
      // Every provider has already run here, so a null module is caught only after all eight
      // dependencies were fetched.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Intrinsics.checkNotNullParameter(baseUrlDispatcher, "baseUrlDispatcher");
      Intrinsics.checkNotNullParameter(backendParser, "backendParser");
      Intrinsics.checkNotNullParameter(backendReporter, "backendReporter");
      Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
      Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
      Intrinsics.checkNotNullParameter(applicationDetails, "applicationDetailsProvider");
      Intrinsics.checkNotNullParameter(masterCredentialsProvider, "masterCredentialsProvider");
      // This single value drives both the request factory and the credential lookup. Both
      // therefore target RC, and replacing it here moves them together.
      Environment environment = Environment.RC;
      Intrinsics.checkNotNullExpressionValue(environment, "RC");
      NetworkRequestFactory requestFactory = new NetworkRequestFactory(environment, baseUrlDispatcher);
      Intrinsics.checkNotNullExpressionValue(environment, "RC");
      Credentials masterCredentials = masterCredentialsProvider.getCredentials(environment);
      // A new client is created per call; sharing of the OkHttp client and other collaborators is
      // decided by their providers' scoping.
      return new BackendClient(okHttpClient, requestFactory, masterCredentials, backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetails);
   }
}
