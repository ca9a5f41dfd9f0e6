/*
 * Builds a CardValidator from the context, environment and console logging mode in
 * ComponentDependencies, with the SDK mode fixed to DO_NOT_INIT.
 */
package app.di.providers;

import android.content.Context;

import app.payment.CardValidator;

import dagger.internal.Factory;

import payment.model.ConsoleLoggingMode;
import payment.model.PaymentEnvironment;
import payment.model.SdkMode;

public final class MetricaFactoryProvider implements Factory {
    public final ComponentDependencies dependencies;

    public MetricaFactoryProvider(ComponentDependencies componentDependencies) {
        this.dependencies = componentDependencies;
    }

    @Override
    public Object get() {
        Context context = this.dependencies.context;
        PaymentEnvironment paymentEnvironment = this.dependencies.environment;
        ConsoleLoggingMode consoleLoggingMode = this.dependencies.consoleLoggingMode;
        // Every get() returns a new validator, and none of the three inputs is checked for null
        // here.
        return new CardValidator(context, paymentEnvironment, consoleLoggingMode, SdkMode.DO_NOT_INIT);
    }
}
