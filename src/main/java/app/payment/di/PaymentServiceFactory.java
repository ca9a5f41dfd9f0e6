package app.payment.di;

import app.payment.flow2.PaymentController;
import app.payment.flow2.PaymentMethodDecorator;
import app.payment.flow2.PaymentParams2;
import app.payment.flow2.PaymentProcessor;
import payment.model.AppInfo;
import payment.model.PaymentCredential;
import app.pay.googlepay.wrapper.GooglePayWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Builds a new PaymentController on every get() from the providers; nothing is cached, so each
 * call resolves every provider again.
 */
public final class PaymentServiceFactory implements n.b.d {
    public final PaymentModule module;
    public final p.a.a<PaymentProcessor> billingService;
    public final p.a.a<GooglePayWrapper> googlePayWrapper;
    public final p.a.a<PaymentMethodDecorator> decorator;
    public final p.a.a<AppInfo> appInfo;
    public final p.a.a<PaymentCredential> config;
    public final p.a.a<Boolean> paymentEnabled;

    public PaymentServiceFactory(PaymentModule module, p.a.a<PaymentProcessor> billingService, p.a.a<GooglePayWrapper> googlePayWrapper, p.a.a<PaymentMethodDecorator> decorator, p.a.a<AppInfo> appInfo, p.a.a<PaymentCredential> config, p.a.a<Boolean> paymentEnabled) {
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
        PaymentProcessor billingService = this.billingService.get();
        GooglePayWrapper googlePayWrapper = this.googlePayWrapper.get();
        PaymentMethodDecorator decorator = this.decorator.get();
        AppInfo appInfo = this.appInfo.get();
        PaymentCredential config = this.config.get();
        // Unboxing requires the paymentEnabled provider to yield a non-null Boolean, or this line
        // throws NullPointerException.
        boolean paymentEnabled = this.paymentEnabled.get().booleanValue();
        // These checks run only after all providers have been resolved, so every provider is
        // called even when a check then fails.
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
        // The third controller argument is always null here.
        return new PaymentController(billingService, googlePayWrapper, null, decorator, new PaymentParams2(appInfo.psuid, appInfo.tsid, appInfo.appid), paymentEnabled);
    }
}
