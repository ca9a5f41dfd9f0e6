/*
 * Assembles the PaymentSessionController from three sources. A CardValidator supplies the context,
 * environment, logging mode and metrics init mode. The payer, merchant and callbacks holder come
 * from their providers. The remaining settings (tokens, flags, payment source, region, filter,
 * card networks, app info, browser cards) are read from the preference store in
 * ComponentDependencies. The four providers are queried first and null-checked next, and only then
 * is the store read, so a null dependency fails before the store is touched.
 */
package app.di.providers;

import android.content.Context;

import app.payment.CardValidator;
import app.payment.flow.PaymentCallbacksHolder;
import app.payment.flow.prefs.PreferenceStore;
import app.payment.session.PaymentSessionController;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import payment.model.ActivityLauncher;
import payment.model.AppInfo;
import payment.model.BrowserCard;
import payment.model.CardNetworks;
import payment.model.ConsoleLoggingMode;
import payment.model.MerchantToken;
import payment.model.Payer;
import payment.model.PaymentCredential;
import payment.model.PaymentEnvironment;
import payment.model.PaymentMethodsFilter;
import payment.model.SdkMode;

import java.util.List;

public final class PaymentSdkProvider implements Factory {
    public final Provider<PaymentCallbacksHolder> callbacksHolderProvider;
    public final ComponentDependencies dependencies;
    /**
     * Despite its name, this provider yields the CardValidator whose getters supply the
     * controller's environment settings.
     */
    public final Provider<CardValidator> factoryProvider;
    public final Provider<MerchantToken> merchantProvider;
    public final Provider<Payer> payerProvider;

    public PaymentSdkProvider(ComponentDependencies componentDependencies, Provider<CardValidator> factoryProvider, Provider<Payer> payerProvider, Provider<MerchantToken> merchantProvider, Provider<PaymentCallbacksHolder> callbacksHolderProvider) {
        this.dependencies = componentDependencies;
        this.factoryProvider = factoryProvider;
        this.payerProvider = payerProvider;
        this.merchantProvider = merchantProvider;
        this.callbacksHolderProvider = callbacksHolderProvider;
    }

    @Override
    public Object get() {
        ComponentDependencies componentDependencies = this.dependencies;
        CardValidator cardValidator = this.factoryProvider.get();
        Payer payer = this.payerProvider.get();
        MerchantToken merchantToken = this.merchantProvider.get();
        PaymentCallbacksHolder paymentCallbacksHolder = this.callbacksHolderProvider.get();
        // getClass() serves only as a null check on dependencies.
        componentDependencies.getClass();
        Intrinsics.checkNotNullParameter(cardValidator, "factory");
        Intrinsics.checkNotNullParameter(payer, "payer");
        Intrinsics.checkNotNullParameter(merchantToken, "merchant");
        Intrinsics.checkNotNullParameter(paymentCallbacksHolder, "callbacks");
        // These four values come from the validator rather than from ComponentDependencies, so
        // whatever the validator provider returns decides them.
        Context context = cardValidator.getContext();
        PaymentEnvironment environment = cardValidator.getEnvironment();
        ConsoleLoggingMode consoleLoggingMode = cardValidator.getConsoleLoggingMode();
        SdkMode metricaInitMode = cardValidator.getMetricaInitMode();
        CardNetworks.Companion cardNetworksCompanion = CardNetworks.Companion;
        CardNetworks defaultCardNetworks = CardNetworks.DEFAULT;
        // Each setting is read from the store's getters at call time, so every get() builds a
        // controller from what those getters return at that moment.
        PreferenceStore config = componentDependencies.config;
        AppInfo appInfo = config.getAppInfo();
        List<BrowserCard> browserCards = config.getBrowserCards();
        boolean hideFinalState = config.isHideFinalState();
        boolean exchangeOauthToken = config.isExchangeOauthToken();
        boolean forceCvv = config.isForceCvv();
        PaymentCredential paymentCredential = config.getPaymentCredential();
        ActivityLauncher reporter = componentDependencies.reporter;
        String authToken = config.getAuthToken();
        String serviceToken = config.getServiceToken();
        String paymentSource = config.getPaymentSource();
        int regionId = config.getRegionId();
        PaymentMethodsFilter filter = config.getPaymentMethodsFilter();
        CardNetworks allowedCardNetworks = config.getAllowedCardNetworks();
        boolean useNewCardInputForm = config.isUseNewCardInputForm();
        // The argument order must match the controller's constructor. Several neighbouring
        // booleans (useNewCardInputForm, exchangeOauthToken, forceCvv, hideFinalState) share a
        // type, as do the authToken, serviceToken and paymentSource strings, so swapping any of
        // them would still compile but pass settings to the wrong parameters.
        return new PaymentSessionController(context, payer, merchantToken, paymentCallbacksHolder, reporter, useNewCardInputForm, exchangeOauthToken, paymentSource, regionId, paymentCredential, forceCvv, hideFinalState, authToken, serviceToken, appInfo, browserCards, filter, environment, consoleLoggingMode, allowedCardNetworks, metricaInitMode);
    }
}
