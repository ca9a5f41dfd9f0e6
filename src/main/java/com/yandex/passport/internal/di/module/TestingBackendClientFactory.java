/*
 * Builds a BackendClient bound to Environment.TESTING. Get pulls eight providers and checks the
 * module and each value for null. It creates a NetworkRequestFactory for the TESTING environment
 * with the base URL dispatcher and looks up TESTING credentials. It passes these, with the HTTP
 * client, parser, logger and helpers, to the BackendClient constructor. The environment is not
 * given to the client directly; it reaches it only through the request factory and the
 * credentials, which use the same value.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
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

public final class TestingBackendClientFactory implements Factory {
    public final ModuleUtils module;
    /**
     * Supplies the OkHttpClient handed to the backend client as is.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<BaseUrlDispatcher> baseUrlDispatcherProvider;
    /**
     * Supplies the BackendParser the client uses for responses it receives.
     */
    public final Provider<BackendParser> backendParserProvider;
    /**
     * Supplies the AnalyticsLogger; null checks name it backendReporter.
     */
    public final Provider<AnalyticsLogger> backendReporterProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    public final Provider<AppContextHelper> contextUtilsProvider;
    public final Provider<ApplicationDetailsProvider> applicationDetailsProvider;
    /**
     * Supplies the CredentialsProvider consulted once per get call for TESTING credentials.
     */
    public final Provider<CredentialsProvider> masterCredentialsProvider;

    public TestingBackendClientFactory(ModuleUtils moduleUtils, Provider<OkHttpClient> okHttpClientProvider, Provider<BaseUrlDispatcher> baseUrlDispatcherProvider, Provider<BackendParser> backendParserProvider, Provider<AnalyticsLogger> backendReporterProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AppContextHelper> contextUtilsProvider, Provider<ApplicationDetailsProvider> applicationDetailsProvider, Provider<CredentialsProvider> masterCredentialsProvider) {
        this.module = moduleUtils;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.backendParserProvider = backendParserProvider;
        this.backendReporterProvider = backendReporterProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextUtilsProvider = contextUtilsProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ModuleUtils moduleUtils = this.module;
        OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        BaseUrlDispatcher baseUrlDispatcher = this.baseUrlDispatcherProvider.get();
        BackendParser backendParser = this.backendParserProvider.get();
        AnalyticsLogger analyticsLogger = this.backendReporterProvider.get();
        AnalyticsHelper analyticsHelper = this.analyticsHelperProvider.get();
        AppContextHelper appContextHelper = this.contextUtilsProvider.get();
        ApplicationDetailsProvider applicationDetailsProvider = this.applicationDetailsProvider.get();
        // All eight providers are resolved first, so a provider that throws ends get before any
        // null check runs.
        CredentialsProvider credentialsProvider = this.masterCredentialsProvider.get();
        Objects.requireNonNull(moduleUtils);
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(baseUrlDispatcher, "baseUrlDispatcher");
        Intrinsics.checkNotNullParameter(backendParser, "backendParser");
        Intrinsics.checkNotNullParameter(analyticsLogger, "backendReporter");
        Intrinsics.checkNotNullParameter(analyticsHelper, "analyticsHelper");
        Intrinsics.checkNotNullParameter(appContextHelper, "contextUtils");
        Intrinsics.checkNotNullParameter(applicationDetailsProvider, "applicationDetailsProvider");
        Intrinsics.checkNotNullParameter(credentialsProvider, "masterCredentialsProvider");
        // Fixed environment shared by the request factory and the credential lookup. Changing it
        // moves both together, keeping requests and credentials on the same environment.
        Environment environment = Environment.TESTING;
        Intrinsics.checkNotNullExpressionValue(environment, "TESTING");
        // A new request factory, pairing the environment with the dispatcher, is made per call and
        // passed only to the returned client.
        NetworkRequestFactory networkRequestFactory = new NetworkRequestFactory(environment, baseUrlDispatcher);
        Intrinsics.checkNotNullExpressionValue(environment, "TESTING");
        // Credentials are looked up inline. Arguments go in the order HTTP client, request
        // factory, credentials, parser, logger, analytics helper, context helper, application
        // details.
        return new BackendClient(okHttpClient, networkRequestFactory, credentialsProvider.getCredentials(environment), backendParser, analyticsLogger, analyticsHelper, appContextHelper, applicationDetailsProvider);
    }
}
