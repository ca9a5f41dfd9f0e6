/*
 * Holds the inputs that the providers in this package draw from: app context, payer, API key,
 * merchant, preference store, launcher, environment and console logging mode. Every field is final
 * and set once in the constructor, and the providers read them directly.
 */
package app.di.providers;

import android.content.Context;

import app.payment.flow.prefs.PreferenceStore;

import kotlin.jvm.internal.DefaultConstructorMarker;

import payment.model.ActivityLauncher;
import payment.model.ConsoleLoggingMode;
import payment.model.MerchantToken;
import payment.model.Payer;
import payment.model.PaymentEnvironment;

public final class ComponentDependencies {
    public final Context context;
    public final Payer payer;
    public final String apiKey;
    public final MerchantToken merchant;
    public final PreferenceStore config;
    /**
     * Although named reporter, this field is an ActivityLauncher; PaymentSdkProvider passes it
     * into the PaymentSessionController it builds.
     */
    public final ActivityLauncher reporter;
    public final PaymentEnvironment environment;
    public final ConsoleLoggingMode consoleLoggingMode;

    /**
     * The constructor does no null checks; providers such as ApiKeyProvider check the fields they
     * return. The trailing DefaultConstructorMarker is accepted but not used.
     */
    public ComponentDependencies(
            Context context,
            Payer payer,
            String apiKey,
            MerchantToken merchant,
            PreferenceStore config,
            ActivityLauncher reporter,
            PaymentEnvironment paymentEnvironment,
            ConsoleLoggingMode consoleLoggingMode,
            DefaultConstructorMarker marker) {
        this.context = context;
        this.payer = payer;
        this.apiKey = apiKey;
        this.merchant = merchant;
        this.config = config;
        this.reporter = reporter;
        this.environment = paymentEnvironment;
        this.consoleLoggingMode = consoleLoggingMode;
    }
}
