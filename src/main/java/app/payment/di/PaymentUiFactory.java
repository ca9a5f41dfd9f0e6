/*
 * Dagger factory that creates the payment client through PaymentMappersKt.createPaymentClient on
 * each get(). It gathers the Context, payer, merchant, two feature flags, a language code, a
 * session id, the EnvironmentConfig and the logging mode. It null-checks the object inputs and
 * forwards all nine values unchanged.
 */
package app.payment.di;

import android.content.Context;

import app.payment.mapping.PaymentMappersKt;
import payment.model.ConsoleLoggingMode;
import payment.model.MerchantToken;
import payment.model.Payer;
import app.sdk.reflect.EnvironmentConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentUiFactory implements Factory {
    public final BaseModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Payer> payerProvider;

    public final Provider<MerchantToken> merchantProvider;

    public final Provider<Boolean> googlePayEnabled;

    public final Provider<Boolean> sbpEnabled;

    public final Provider<String> languageCode;

    public final Provider<String> sessionId;

    public final Provider<EnvironmentConfig> configProvider;

    public final Provider<ConsoleLoggingMode> loggingModeProvider;

    public PaymentUiFactory(BaseModule module, Provider<Context> contextProvider, Provider<Payer> payerProvider, Provider<MerchantToken> merchantProvider, Provider<Boolean> googlePayEnabled, Provider<Boolean> sbpEnabled, Provider<String> languageCode, Provider<String> sessionId, Provider<EnvironmentConfig> configProvider, Provider<ConsoleLoggingMode> loggingModeProvider) {
        this.module = module;

        this.contextProvider = contextProvider;

        this.payerProvider = payerProvider;

        this.merchantProvider = merchantProvider;

        this.googlePayEnabled = googlePayEnabled;

        this.sbpEnabled = sbpEnabled;

        this.languageCode = languageCode;

        this.sessionId = sessionId;

        this.configProvider = configProvider;

        this.loggingModeProvider = loggingModeProvider;
    }

    @Override
    public Object get() {
        BaseModule module = this.module;
        Context context = contextProvider.get();
        Payer payer = payerProvider.get();
        MerchantToken merchant = merchantProvider.get();
        // Both Boolean providers are unboxed right away, so a null flag throws
        // NullPointerException here rather than at a named check.
        boolean googlePayEnabledValue = googlePayEnabled.get().booleanValue();
        boolean sbpEnabledValue = sbpEnabled.get().booleanValue();
        // The language code and the session id get no null check and are passed on as provided,
        // null included.
        String languageCodeValue = languageCode.get();
        String sessionIdValue = sessionId.get();
        EnvironmentConfig config = configProvider.get();
        ConsoleLoggingMode loggingMode = loggingModeProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(merchant, "merchant");
        // A null config is reported as "libraryBuildConfig", the same name
        // GooglePayAvailabilityFactory uses.
        Intrinsics.checkNotNullParameter(config, "libraryBuildConfig");
        Intrinsics.checkNotNullParameter(loggingMode, "consoleLoggingMode");
        // The argument order differs from the field order: the language code comes before the
        // config, and the session id comes last, after the logging mode.
        return PaymentMappersKt.createPaymentClient(context, payer, merchant, googlePayEnabledValue, sbpEnabledValue, languageCodeValue, config, loggingMode, sessionIdValue);
    }
}
