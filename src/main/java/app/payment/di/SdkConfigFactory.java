/*
 * Dagger factory that creates a client through PaymentMappersKt.createClient on each get(). Its
 * inputs are the EnvironmentConfig, a merchant id, an SDK token and the console logging mode.
 */
package app.payment.di;

import app.payment.mapping.PaymentMappersKt;
import payment.model.ConsoleLoggingMode;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class SdkConfigFactory implements Factory {
    public final BaseModule module;

    public final Provider<EnvironmentConfig> configProvider;

    public final Provider<String> merchantId;

    public final Provider<String> sdkToken;

    public final Provider<ConsoleLoggingMode> loggingModeProvider;

    public SdkConfigFactory(BaseModule module, Provider<EnvironmentConfig> configProvider, Provider<String> merchantId, Provider<String> sdkToken, Provider<ConsoleLoggingMode> loggingModeProvider) {
        this.module = module;

        this.configProvider = configProvider;

        this.merchantId = merchantId;

        this.sdkToken = sdkToken;

        this.loggingModeProvider = loggingModeProvider;
    }

    @Override
    public Object get() {
        BaseModule module = this.module;
        EnvironmentConfig config = configProvider.get();
        // The merchant id and the SDK token are not null-checked and pass through as the providers
        // return them, null included.
        String merchantIdValue = merchantId.get();
        String sdkTokenValue = sdkToken.get();
        ConsoleLoggingMode loggingMode = loggingModeProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(config, "libraryBuildConfig");
        Intrinsics.checkNotNullParameter(loggingMode, "consoleLoggingMode");
        // createClient takes the merchant id before the logging mode and the SDK token last, which
        // is not the order the providers are read in.
        return PaymentMappersKt.createClient(config, merchantIdValue, loggingMode, sdkTokenValue);
    }
}
