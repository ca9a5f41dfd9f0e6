/*
 * Builds a FrontendClient bound to Environment.RC. get() fetches six collaborators from their
 * providers, null-checks them and the network module, and obtains the master credentials for RC.
 * It then constructs a new client from the credentials, the environment and the collaborators. The
 * steps mirror ProductionBackendClientFactory except for the environment constant, so changes to
 * the constructor arguments normally apply to both.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.FrontendClient;
import app.util.AppHelpers;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class RcBackendClientFactory implements Factory {
   /**
    * Only checked for null in get(); the client does not receive it.
    */
   public final ModuleUtils networkModule;
   public final Provider<AppContextHelper> contextUtilsProvider;
   public final Provider<AnalyticsHelper> analyticsHelperProvider;
   public final Provider<LocaleRegionResolver> tldResolverProvider;
   public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
   public final Provider<ApplicationDetailsProvider> applicationDetailsProvider;
   /**
    * Called with Environment.RC in get(), so the credentials correspond to the environment passed
    * to the client.
    */
   public final Provider<CredentialsProvider> masterCredentialsProvider;

   public RcBackendClientFactory(ModuleUtils networkModule, Provider<AppContextHelper> provider, Provider<AnalyticsHelper> provider2, Provider<LocaleRegionResolver> provider3, Provider<BaseUrlDispatcher> provider4, Provider<ApplicationDetailsProvider> provider5, Provider<CredentialsProvider> provider6) {
      this.networkModule = networkModule;
      this.contextUtilsProvider = provider;
      this.analyticsHelperProvider = provider2;
      this.tldResolverProvider = provider3;
      this.baseUrlDispatcherProvider = provider4;
      this.applicationDetailsProvider = provider5;
      this.masterCredentialsProvider = provider6;
   }

   @Override
   public Object get() {
      ModuleUtils module = this.networkModule;
      AppContextHelper contextUtils = this.contextUtilsProvider.get();
      AnalyticsHelper analyticsHelper = this.analyticsHelperProvider.get();
      LocaleRegionResolver tldResolver = this.tldResolverProvider.get();
      BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcherProvider.get();
      ApplicationDetailsProvider applicationDetails = this.applicationDetailsProvider.get();
      CredentialsProvider credentialsProvider = this.masterCredentialsProvider.get();
      // Checks run after every provider has been called, so all dependencies are fetched even when
      // the module is null.
      Objects.requireNonNull(module);
      Intrinsics.checkNotNullParameter(contextUtils, "contextUtils");
      Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
      Intrinsics.checkNotNullParameter(tldResolver, "tldResolver");
      Intrinsics.checkNotNullParameter(baseUrlDispatcher, "baseUrlDispatcher");
      Intrinsics.checkNotNullParameter(applicationDetails, "applicationDetailsProvider");
      Intrinsics.checkNotNullParameter(credentialsProvider, "masterCredentialsProvider");
      // Left unassigned until the first constructor argument sets it to RC. Left-to-right argument
      // evaluation guarantees the second argument reads that value, and reading it before then
      // would not compile.
      Environment environment;
      // The master credentials are looked up for that same environment
      return new FrontendClient(credentialsProvider.getCredentials(environment = Environment.RC),
            environment, baseUrlDispatcher, contextUtils, analyticsHelper, tldResolver, applicationDetails);
   }
}
