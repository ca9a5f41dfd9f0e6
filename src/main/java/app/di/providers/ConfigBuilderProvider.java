/*
 * Creates a client through PaymentMappersKt.createClient. It combines the EnvironmentConfig and
 * ConsoleLoggingMode from its providers with the auth and service tokens read from the preference
 * store in ComponentDependencies.
 */
package app.di.providers;

import app.payment.mapping.PaymentMappersKt;
import app.payment.flow.prefs.PreferenceStore;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.model.ConsoleLoggingMode;

public final class ConfigBuilderProvider implements Factory {
    public final Provider<EnvironmentConfig> configProvider;
    public final ComponentDependencies dependencies;
    public final Provider<ConsoleLoggingMode> loggingModeProvider;

    public ConfigBuilderProvider(ComponentDependencies componentDependencies, Provider<EnvironmentConfig> configProvider, Provider<ConsoleLoggingMode> loggingModeProvider) {
        this.dependencies = componentDependencies;
        this.configProvider = configProvider;
        this.loggingModeProvider = loggingModeProvider;
    }

    @Override
    public Object get() {
        // Both providers are queried on every get() call, so whether the config and mode are
        // shared or fresh depends on how those providers are bound.
        EnvironmentConfig environmentConfig = this.configProvider.get();
        ConsoleLoggingMode consoleLoggingMode = this.loggingModeProvider.get();
        PreferenceStore config = this.dependencies.config;
        // Tokens are read from the store at call time rather than captured in the constructor; the
        // two String tokens sit in separate positions that must not be swapped.
        return PaymentMappersKt.createClient(environmentConfig, config.getAuthToken(), consoleLoggingMode, config.getServiceToken());
    }
}
