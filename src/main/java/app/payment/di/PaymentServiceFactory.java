/*
 * Builds the payment controller for the injection graph. Each get asks every provider for its
 * value, checks the required ones for null, and passes them to a new PaymentController along with
 * params built from the app info. The module is held only to be null-checked, and get calls
 * nothing on it. The credential provider decides whether the wrapper is kept: a null credential
 * drops it, so the controller is built without one.
 */
package app.payment.di;

import javax.inject.Provider;
import app.payment.flow2.PaymentController;
import app.payment.flow2.PaymentMethodDecorator;
import app.payment.flow2.PaymentParams2;
import app.payment.flow2.AccountsUpdater;
import payment.model.AppInfo;
import payment.model.PaymentCredential;
import app.pay.googlepay.wrapper.GooglePayWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PaymentServiceFactory implements dagger.internal.Factory {
    /**
     * Only null-checked in get, which fails fast if the module is missing.
     */
    public final PaymentModule module;
    public final Provider<AccountsUpdater> billingService;
    public final Provider<GooglePayWrapper> googlePayWrapper;
    public final Provider<PaymentMethodDecorator> decorator;
    public final Provider<AppInfo> appInfo;
    public final Provider<PaymentCredential> config;
    public final Provider<Boolean> paymentEnabled;

    public PaymentServiceFactory(PaymentModule module, Provider<AccountsUpdater> billingService, Provider<GooglePayWrapper> googlePayWrapper, Provider<PaymentMethodDecorator> decorator, Provider<AppInfo> appInfo, Provider<PaymentCredential> config, Provider<Boolean> paymentEnabled) {
        this.module = module;
        this.billingService = billingService;
        this.googlePayWrapper = googlePayWrapper;
        this.decorator = decorator;
        this.appInfo = appInfo;
        this.config = config;
        this.paymentEnabled = paymentEnabled;
    }

    @Override
    public Object get() {
        PaymentModule paymentModule = this.module;
        AccountsUpdater billingService = this.billingService.get();
        GooglePayWrapper googlePayWrapper = this.googlePayWrapper.get();
        PaymentMethodDecorator decorator = this.decorator.get();
        AppInfo appInfo = this.appInfo.get();
        PaymentCredential config = this.config.get();
        // A null Boolean from this provider throws NullPointerException on unboxing, before any of
        // the null checks below run.
        boolean paymentEnabled = this.paymentEnabled.get().booleanValue();
        Objects.requireNonNull(paymentModule);
        Intrinsics.checkNotNullParameter(billingService, "billingService");
        Intrinsics.checkNotNullParameter(googlePayWrapper, "googlePayWrapper");
        Intrinsics.checkNotNullParameter(decorator, "decorator");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        // Google Pay is only offered when a credential is configured
        if (!(config != null)) {
            googlePayWrapper = null;
        }
        Intrinsics.checkNotNullParameter(appInfo, "info");
        // The third constructor argument is always null here, and the params object is built from
        // psuid, tsid and appid in that order.
        return new PaymentController(billingService, googlePayWrapper, null, decorator, new PaymentParams2(appInfo.psuid, appInfo.tsid, appInfo.appid), paymentEnabled);
    }
}
