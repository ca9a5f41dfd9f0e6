/*
 * Builds a FrontendClient bound to Environment.TEAM_TESTING. Get pulls six providers, checks the
 * module and each value for null, and asks the CredentialsProvider for that environment's
 * credentials. It then passes the credentials, the environment and five of the services to the
 * FrontendClient constructor. The lookup and the client use the same environment variable, so the
 * client and its credentials always agree on the environment.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.internal.AppContextHelper;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.common.LocaleRegionResolver;
import com.yandex.passport.internal.credentials.CredentialsProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.FrontendClient;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import javax.inject.Provider;

public final class TeamTestingFrontendClientFactory implements Factory {
    public final ModuleUtils module;
    public final Provider<AppContextHelper> contextUtilsProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    /**
     * Supplies the LocaleRegionResolver the client receives; null checks call it tldResolver.
     */
    public final Provider<LocaleRegionResolver> tldResolverProvider;
    public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
    public final Provider<ApplicationDetailsProvider> applicationDetailsProvider;
    /**
     * Supplies the CredentialsProvider. Only its getCredentials result reaches the client, not the
     * provider itself.
     */
    public final Provider<CredentialsProvider> masterCredentialsProvider;

    public TeamTestingFrontendClientFactory(ModuleUtils moduleUtils, Provider<AppContextHelper> contextUtilsProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LocaleRegionResolver> tldResolverProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<ApplicationDetailsProvider> applicationDetailsProvider, Provider<CredentialsProvider> masterCredentialsProvider) {
        this.module = moduleUtils;
        this.contextUtilsProvider = contextUtilsProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.tldResolverProvider = tldResolverProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ModuleUtils moduleUtils = this.module;
        AppContextHelper appContextHelper = this.contextUtilsProvider.get();
        AnalyticsHelper analyticsHelper = this.analyticsHelperProvider.get();
        LocaleRegionResolver localeRegionResolver = this.tldResolverProvider.get();
        BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcherProvider.get();
        ApplicationDetailsProvider applicationDetailsProvider = this.applicationDetailsProvider.get();
        // Every provider is resolved before the checks below, so a provider that throws ends the
        // call first.
        CredentialsProvider credentialsProvider = this.masterCredentialsProvider.get();
        Objects.requireNonNull(moduleUtils);
        Intrinsics.checkNotNullParameter(appContextHelper, "contextUtils");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        Intrinsics.checkNotNullParameter(localeRegionResolver, "tldResolver");
        Intrinsics.checkNotNullParameter(baseUrlDispatcher, "baseUrlDispatcher");
        Intrinsics.checkNotNullParameter(applicationDetailsProvider, "applicationDetailsProvider");
        Intrinsics.checkNotNullParameter(credentialsProvider, "masterCredentialsProvider");
        // Fixed environment. Changing it here changes both the credentials looked up and the
        // environment the client is built for.
        Environment environment = Environment.TEAM_TESTING;
        Intrinsics.checkNotNullExpressionValue(environment, "TEAM_TESTING");
        // Credentials are fetched on every get call, once per client built.
        Credentials masterCredentials = credentialsProvider.getCredentials(environment);
        Intrinsics.checkNotNullExpressionValue(environment, "TEAM_TESTING");
        // Arguments go in the order credentials, environment, URL dispatcher, context helper,
        // analytics helper, resolver, application details, which differs from the order the
        // providers were pulled.
        return new FrontendClient(masterCredentials, environment, baseUrlDispatcher, appContextHelper, analyticsHelper, localeRegionResolver, applicationDetailsProvider);
    }
}
