/*
 * Builds the metrics factory through PaymentMappersKt.createMetricaFactory. It combines the
 * EnvironmentConfig and ConsoleLoggingMode from its providers with the context, payer and merchant
 * in ComponentDependencies, and with the OAuth-exchange flag, CVV flag and two tokens read from
 * the preference store.
 */
package app.di.providers;

import android.content.Context;

import app.payment.mapping.PaymentMappersKt;
import app.payment.flow.prefs.PreferenceStore;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.model.ConsoleLoggingMode;
import payment.model.MerchantToken;
import payment.model.Payer;

public final class SdkFactoryProvider implements Factory {
    public final Provider<EnvironmentConfig> configProvider;
    public final ComponentDependencies dependencies;
    public final Provider<ConsoleLoggingMode> loggingModeProvider;

    public SdkFactoryProvider(ComponentDependencies componentDependencies, Provider<EnvironmentConfig> configProvider, Provider<ConsoleLoggingMode> loggingModeProvider) {
        this.dependencies = componentDependencies;
        this.configProvider = configProvider;
        this.loggingModeProvider = loggingModeProvider;
    }

    @Override
    public Object get() {
        // Both providers are called on each get(), before any dependency field is read.
        EnvironmentConfig environmentConfig = this.configProvider.get();
        ConsoleLoggingMode consoleLoggingMode = this.loggingModeProvider.get();
        Context context = this.dependencies.context;
        Payer payer = this.dependencies.payer;
        MerchantToken merchantToken = this.dependencies.merchant;
        PreferenceStore config = this.dependencies.config;
        // No field is null-checked here. The auth and service tokens are both Strings placed apart
        // in the argument list, and the two booleans sit side by side, so their positions must be
        // kept.
        return PaymentMappersKt.createMetricaFactory(context, payer, merchantToken, config.isExchangeOauthToken(), config.isForceCvv(), config.getAuthToken(), environmentConfig, consoleLoggingMode, config.getServiceToken());
    }
}
