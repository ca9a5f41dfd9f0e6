/*
 * Holds the four settings immutably: each is null-checked in the constructor, kept in a final
 * field and returned unchanged by its getter.
 */
package app.payment;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import payment.model.ConsoleLoggingMode;
import payment.model.PaymentEnvironment;
import payment.model.SdkMode;

/**
 * The settings a payment session is made with: the app context, the backend environment, the
 * console logging mode and whether the SDK's analytics are initialised.
 */
public final class CardValidator {
    private final Context context;
    private final PaymentEnvironment environment;
    private final ConsoleLoggingMode consoleLoggingMode;
    private final SdkMode metricaInitMode;

    /**
     * A null argument fails fast with an exception naming that parameter, so an instance never
     * holds a null setting.
     */
    public CardValidator(Context context, PaymentEnvironment environment, ConsoleLoggingMode consoleLoggingMode, SdkMode metricaInitMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(environment, "environment");
        Intrinsics.checkNotNullParameter(consoleLoggingMode, "consoleLoggingMode");
        Intrinsics.checkNotNullParameter(metricaInitMode, "metricaInitMode");
        this.context = context;
        this.environment = environment;
        this.consoleLoggingMode = consoleLoggingMode;
        this.metricaInitMode = metricaInitMode;
    }

    public Context getContext() {
        return this.context;
    }

    public PaymentEnvironment getEnvironment() {
        return this.environment;
    }

    public ConsoleLoggingMode getConsoleLoggingMode() {
        return this.consoleLoggingMode;
    }

    /**
     * Returns the SdkMode as it was given; nothing in this class reads or changes it.
     */
    public SdkMode getMetricaInitMode() {
        return this.metricaInitMode;
    }
}
